/*
 * Fills a NativeAdView from a NativeAd. It first registers the view's child views, looked up by
 * ViewIds, as the ad's asset views. It then copies each asset into its view and shows or hides
 * that view, and attaches the ad last. Every asset view is read back through the NativeAdView
 * getters, so an id missing from the layout yields null and that asset is skipped. INSTANCE holds
 * no state, so calls for different ads do not affect each other.
 */
package adlist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads4.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdBinder {

    public static final NativeAdBinder INSTANCE = new NativeAdBinder();

    public final void populateAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        Intrinsics.checkNotNullParameter(nativeAdView, "nativeAdView");
        // A view found at MEDIA that is not a MediaView makes this cast throw ClassCastException,
        // while an id missing from the layout just registers null.
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(ViewIds.MEDIA));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(ViewIds.HEADLINE));
        nativeAdView.setBodyView(nativeAdView.findViewById(ViewIds.BODY));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(ViewIds.CTA));
        nativeAdView.setIconView(nativeAdView.findViewById(ViewIds.ICON));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(ViewIds.STAR_RATING));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(ViewIds.ADVERTISER));

        // The headline has no hide branch: its value is written into the TextView as is, and the
        // view keeps whatever visibility it already had.
        View headline = nativeAdView.getHeadlineView();
        TextView headlineText = headline instanceof TextView ? (TextView) headline : null;
        if (headlineText != null) {
            headlineText.setText(nativeAd.getHeadline());
        }

        // 4 is View.INVISIBLE, so the hidden body still takes its space in the layout. 0 is
        // View.VISIBLE, set again because the same view may have been hidden by an earlier call.
        if (nativeAd.getBody() == null) {
            View bodyView = nativeAdView.getBodyView();
            if (bodyView != null) {
                bodyView.setVisibility(4);
            }
        } else {
            View bodyView = nativeAdView.getBodyView();
            if (bodyView != null) {
                bodyView.setVisibility(0);
            }
            View bodyView2 = nativeAdView.getBodyView();
            TextView bodyText = bodyView2 instanceof TextView ? (TextView) bodyView2 : null;
            if (bodyText != null) {
                bodyText.setText(nativeAd.getBody());
            }
        }

        if (nativeAd.getCallToAction() == null) {
            View callToActionView = nativeAdView.getCallToActionView();
            if (callToActionView != null) {
                callToActionView.setVisibility(4);
            }
        } else {
            View callToActionView = nativeAdView.getCallToActionView();
            if (callToActionView != null) {
                callToActionView.setVisibility(0);
            }
            View callToActionView2 = nativeAdView.getCallToActionView();
            // Button extends TextView, so a Button passes this check and the one below and gets
            // the same text twice; a plain TextView passes only this one.
            TextView ctaText = callToActionView2 instanceof TextView ? (TextView) callToActionView2 : null;
            if (ctaText != null) {
                ctaText.setText(nativeAd.getCallToAction());
            }
            View callToActionView3 = nativeAdView.getCallToActionView();
            Button ctaButton = callToActionView3 instanceof Button ? (Button) callToActionView3 : null;
            if (ctaButton != null) {
                ctaButton.setText(nativeAd.getCallToAction());
            }
        }

        if (nativeAd.getIcon() == null) {
            View iconView = nativeAdView.getIconView();
            if (iconView != null) {
                iconView.setVisibility(4);
            }
        } else {
            View iconView = nativeAdView.getIconView();
            // In the icon branch the drawable is set before the view is made visible; a null
            // drawable from the Image leaves the ImageView empty.
            ImageView iconImage = iconView instanceof ImageView ? (ImageView) iconView : null;
            if (iconImage != null) {
                NativeAd.Image image = nativeAd.getIcon();
                iconImage.setImageDrawable(image != null ? image.getDrawable() : null);
            }
            View iconView2 = nativeAdView.getIconView();
            if (iconView2 != null) {
                iconView2.setVisibility(0);
            }
        }

        if (nativeAd.getStarRating() == null) {
            View starRatingView = nativeAdView.getStarRatingView();
            if (starRatingView != null) {
                starRatingView.setVisibility(4);
            }
        } else {
            View starRatingView = nativeAdView.getStarRatingView();
            RatingBar ratingBar = starRatingView instanceof RatingBar ? (RatingBar) starRatingView : null;
            if (ratingBar != null) {
                Double starRating = nativeAd.getStarRating();
                // The SDK gives the rating as a Double and RatingBar takes a float, e.g. 4.5
                // becomes 4.5f; 0 is used if this second read returns null.
                ratingBar.setRating(starRating != null ? (float) starRating.doubleValue() : 0.0f);
            }
            View starRatingView2 = nativeAdView.getStarRatingView();
            if (starRatingView2 != null) {
                starRatingView2.setVisibility(0);
            }
        }

        // Unlike the other assets, a missing advertiser uses 8, View.GONE, so its view stops
        // taking space in the layout.
        if (nativeAd.getAdvertiser() == null) {
            View advertiserView = nativeAdView.getAdvertiserView();
            if (advertiserView != null) {
                advertiserView.setVisibility(8);
            }
        } else {
            View advertiserView2 = nativeAdView.getAdvertiserView();
            TextView advertiserText = advertiserView2 instanceof TextView ? (TextView) advertiserView2 : null;
            if (advertiserText != null) {
                advertiserText.setText(nativeAd.getAdvertiser());
            }
            View advertiserView3 = nativeAdView.getAdvertiserView();
            if (advertiserView3 != null) {
                advertiserView3.setVisibility(0);
            }
        }

        // Attaching the ad comes last, after every asset view is registered and filled, so the ad
        // is tied to the finished view.
        nativeAdView.setNativeAd(nativeAd);
    }
}
