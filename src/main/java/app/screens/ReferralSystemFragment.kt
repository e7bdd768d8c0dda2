/*
 * Shows a referral user's status, message and link, and lets the user share the link through the
 * system chooser. onCreate injects the nested router, onViewCreated fills the views from the
 * User.Referral argument, and onFlowReady pads the views for the system bars. Unlike the other
 * flows, it opens no initial screen in its nested router.
 */
package app.screens

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.base.BaseFlowFragment
import app.base.viewBinding
import app.delivery.User
import app.di.DaggerFlowComponent
import app.di.MainInjector
import app.di.modules.FragmentModule
import app.provider.Provider
import dev.chrisbanes.insetter.applyInsetter
import ru.goulash.pushkasushi.R
import app.ui.binding.GiftShareBinding
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
/**
 * Screen with referral system information and share of the referral message.
 */
class ReferralSystemFragment : BaseFlowFragment(), Provider<MainInjector> {

  private val binding by viewBinding(GiftShareBinding::bind)
  private var component: MainInjector? = null
  override lateinit var router: Router
  lateinit var holder: NavigatorHolder
  override val navigatorHolder get() = holder

  override fun onCreate(savedInstanceState: Bundle?) {
    injectDependencies()
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindReferralData()
  }

  override fun onFlowReady() {
    super.onFlowReady()
    // The outer layout gets navigation bar padding and the toolbar gets status bar padding, so the
    // content clears both bars.
    binding.parentLayout.applyInsetter {
      type(navigationBars = true) {
        padding()
      }
    }
    binding.toolbarTitle.applyInsetter {
      type(statusBars = true) {
        padding()
      }
    }
  }

  override fun getLayoutId() = R.layout.fragment_referral_system

  override fun getContainerId(): Int {
    return R.id.content_view
  }

  override fun get(): MainInjector {
    return component!!
  }

  private fun bindReferralData(): Unit = with(binding) {
    // With no arguments, or a value that is not a User.Referral, the method returns early and
    // leaves the views empty with neither button wired.
    val referral = arguments?.getSerializable(REFERRAL_SYSTEM) as? User.Referral ?: return
    toolbarTitle.titleText = referral.referralStatus
    description.text = referral.referralFriendMessage
    cardBonus.text = referral.referralLink
    share.setOnClickListener {
      // A null link is shared as an empty string.
      shareReferralText(referral.referralLink.orEmpty())
    }
    toolbarTitle.setOnClickListener {
      // Tapping the toolbar leaves this flow through its own router.
      router.exit()
    }
  }

  private fun injectDependencies() {
    component = DaggerFlowComponent.builder()
      .activityComponent(activityComponent)
      .applicationComponent(appComponent)
      .fragmentModule(FragmentModule(this))
      .build()
    component!!.inject(this)
  }

  private fun shareReferralText(message: String) {
    val sendIntent = Intent().apply {
      action = Intent.ACTION_SEND
      type = "text/plain"
      addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
      putExtra(Intent.EXTRA_TEXT, message)
    }
    // Wrapping the send intent in a chooser makes the user pick a target app each time, under the
    // referral share title.
    val shareIntent = Intent.createChooser(sendIntent, resources.getString(R.string.referral_share_title))
    startActivity(shareIntent)
  }

  companion object {
    private const val REFERRAL_SYSTEM = "args.referral.system"

    fun newInstance(
      referralSystem: User.Referral
    ) = ReferralSystemFragment().apply {
      arguments = bundleOf(
        REFERRAL_SYSTEM to referralSystem
      )
    }
  }
}
