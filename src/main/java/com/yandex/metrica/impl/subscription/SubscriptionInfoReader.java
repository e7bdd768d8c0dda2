/*
 * Reads the device's active SIM subscriptions and turns each one into a SimSubscription holding
 * its MCC, its MNC, a data-roaming flag and the carrier name. The list comes from the telephony
 * subscription service through ServiceCallHelper and a fetcher object, and a null list gives an
 * empty result.
 */
package com.yandex.metrica.impl.subscription;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.SubscriptionInfo;

import com.yandex.metrica.DoNotInline;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@TargetApi(23)
@DoNotInline
public final class SubscriptionInfoReader {
    /**
     * The private constructor leaves this as the only instance, although the reading method is
     * static.
     */
    public static final SubscriptionInfoReader INSTANCE = new SubscriptionInfoReader();

    private SubscriptionInfoReader() {
    }

    /**
     * The result keeps the order of the service's list, with one SimSubscription for each
     * SubscriptionInfo.
     */
    public static final List<SimSubscription> getActiveSubscriptions(Context context) {
        List<? extends SubscriptionInfo> activeSubscriptionsO =
                (List<? extends SubscriptionInfo>) ServiceCallHelper.callService(
                        SubscriptionServiceFetcher.INSTANCE,
                        context,
                        Context.TELEPHONY_SUBSCRIPTION_SERVICE,
                        "getting active subcription info list",
                        "SubscriptionManager");
        if (activeSubscriptionsO != null) {
            Iterable<? extends SubscriptionInfo> subscriptionInfoIterable = (Iterable<? extends SubscriptionInfo>) activeSubscriptionsO;
            Collection<SimSubscription> collection = new ArrayList<>(CollectionUtils.INSTANCE.initialCapacity(activeSubscriptionsO, 10));
            for (SubscriptionInfo next : subscriptionInfoIterable) {
                Integer mcc;
                Integer mnc;
                CharSequence carrierName;
                // On API 29+ MCC/MNC are read through the compat helper
                if (ServiceCallHelper.isAtLeast(29)) {
                    mcc = SubscriptionInfoCompat.getMcc(next);
                } else {
                    mcc = next.getMcc();
                }
                if (ServiceCallHelper.isAtLeast(29)) {
                    mnc = SubscriptionInfoCompat.getMnc(next);
                } else {
                    mnc = next.getMnc();
                }
                // Only the value 1 counts as roaming enabled, and any other value gives false.
                boolean dataRoaming = next.getDataRoaming() == 1;
                CharSequence rawCarrierName = next.getCarrierName();
                // A null carrier name stays null, and otherwise its CharSequence is converted to a
                // String.
                collection.add(new SimSubscription(mcc, mnc, dataRoaming, (rawCarrierName == null || (carrierName = rawCarrierName.toString()) == null) ? null : carrierName));
            }
            return (List) collection;
        }
        // Callers get an empty list rather than null when the service returns nothing.
        return CollectionUtils.INSTANCE.emptyList();
    }
}
