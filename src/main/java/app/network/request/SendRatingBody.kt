/*
 * Builds the Gson request body for rating an order, with per-product scores and an overall order
 * score. The secondary constructors turn app models into wire objects: each scored RatingProduct
 * becomes an Item, and OrderScore becomes a ScoreOrder. The ScoreOrder detail list is copied from
 * either the negative or the positive NPS details, depending on the numeric score.
 */
package app.network.request

import app.delivery.Order.OrderScore
import app.delivery.RatingProduct
import util.CollectionUtils
import com.google.gson.annotations.SerializedName

data class SendRatingBody(@SerializedName("order_id") private val orderId: Int,
                          @SerializedName("scores") private val items: MutableList<Item>,
                          @SerializedName("order_score") private val score: ScoreOrder)
{

	/**
	 * Starts with an empty mutable list and fills it in the body below. Products whose score is
	 * null are skipped, so an empty or fully unrated list sends no items.
	 */
	constructor(orderId: Int, map: List<RatingProduct>, score: OrderScore) : this(
		orderId,
		ArrayList<Item>(),
		ScoreOrder(score)
	)
	{
		for (product in map)
		{
			if (product.score != null)
			{
				// The qualified this targets the items property. Checked complaints are converted
				// through CollectionUtils.toIntList before sending.
				this@SendRatingBody.items.add(
					Item(
						product.id,
						product.orderProductId,
						product.parentId,
						product.score,
						CollectionUtils.toIntList(product.checkedComplaints),
						product.comment
					)
				)
			}
		}
	}

	data class Item(@SerializedName("product_id") private val productId: Int,
	                @SerializedName("rp_id") private val orderProductId: Int,
	                @SerializedName("parent_id") private val parentId: Int?,
	                @SerializedName("score") private val score: Int?,
	                @SerializedName("complaint") private val complaints: List<Int>?,
	                @SerializedName("comment") private val comment: String?)

	data class ScoreOrder(@SerializedName("score") private val score: Int?,
	                      @SerializedName("comment") private val comment: String?,
	                      @SerializedName("detail") private val details: MutableList<ScoreNPS>,
	                      @SerializedName("feedback") private val feedback: Boolean?)
	{

		/**
		 * OrderScore.type is sent as the comment and isPos as feedback. The detail list starts
		 * empty and is filled below.
		 */
		constructor(score: OrderScore) : this(
			score.score,
			score.type,
			ArrayList<ScoreNPS>(),
			score.isPos
		)
		{
			val integer = score.score
			// Low scores report the negative details, the rest the positive ones
			if (integer != null && integer < 5)
			{
				// For example, a score of 4 copies details, while a score of 5 or a null score
				// falls to the else branch and copies posDetails.
				for (nps in score.details) details.add(
					ScoreNPS(
						nps.id,
						nps.score
					)
				)
			}
			else
			{
				for (nps in score.posDetails) details.add(
					ScoreNPS(
						nps.id,
						nps.score
					)
				)
			}
		}

		/**
		 * One detail entry, sent as an id with an optional score.
		 */
		data class ScoreNPS(@SerializedName("id") private val id: Int,
		                    @SerializedName("score") private val score: Int?
		)
	}

}
