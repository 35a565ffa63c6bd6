/*
 * Holds typed references to a ConstraintLayout screen containing two buttons, two CardViews, a
 * header row, a RecyclerView and two pairs of native-ad views. inflate produces the view tree and
 * passes it to bind, which looks up all ten children in turn and builds the binding only when none
 * is missing. The first lookup that fails stops the search, so only its id appears in the thrown
 * message, even if later views are missing too. Every field is final and non-null once bind
 * returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fxc.dev.fox_ads.nativeAd.NativeListLarge;
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

public final class NativeAdListBinding implements ViewBinding {
public NativeAdListBinding(
    final ConstraintLayout rootLayout,
    final MaterialButton primaryButton,
    final MaterialButton secondaryButton,
    final CardView firstCard,
    final CardView secondCard,
    final LinearLayout headerRow,
    final RecyclerView itemList,
    final NativeListLarge nativeListOne,
    final NativeListLarge nativeListTwo,
    final LazyViewNativeAd nativeAdOne,
    final LazyViewNativeAd nativeAdTwo
) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.headerRow = headerRow;
    this.itemList = itemList;
    this.nativeListOne = nativeListOne;
    this.nativeListTwo = nativeListTwo;
    this.nativeAdOne = nativeAdOne;
    this.nativeAdTwo = nativeAdTwo;
  }

  public final ConstraintLayout rootLayout;
  public final MaterialButton primaryButton;
  public final MaterialButton secondaryButton;
  public final CardView firstCard;
  public final CardView secondCard;
  public final LinearLayout headerRow;
  public final RecyclerView itemList;
  public final NativeListLarge nativeListOne;
  public final NativeListLarge nativeListTwo;
  public final LazyViewNativeAd nativeAdOne;
  public final LazyViewNativeAd nativeAdTwo;

@Override
public ConstraintLayout getRoot() {
    return rootLayout;
  }

public static NativeAdListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // addView runs before bind, so when bind throws for a missing child, the root has already been
    // added to parent.
    View root = inflater.inflate(2131624041, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

public static NativeAdListBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned just before each lookup so that, on break, it holds the id that came back
    // null. For example, if itemList is absent, the lookups stop there and the message names that
    // id; the four ad views are never checked.
    missingId: {
      id = 2131427511;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, 2131427511);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131427516;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, 2131427516);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131427620;
      CardView firstCard = ViewBindings.findChildViewById(rootView, 2131427620);
      if (firstCard == null) {
        break missingId;
      }

      id = 2131427621;
      CardView secondCard = ViewBindings.findChildViewById(rootView, 2131427621);
      if (secondCard == null) {
        break missingId;
      }

      id = 2131427921;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, 2131427921);
      if (headerRow == null) {
        break missingId;
      }

      id = 2131428364;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, 2131428364);
      if (itemList == null) {
        break missingId;
      }

      id = 2131428651;
      // The same id is bound as a NativeListLargeSetting in NativeAdSettingsBinding. The type each
      // binding casts to depends on what its own layout places under that id.
      NativeListLarge nativeListOne = ViewBindings.findChildViewById(rootView, 2131428651);
      if (nativeListOne == null) {
        break missingId;
      }

      id = 2131428652;
      NativeListLarge nativeListTwo = ViewBindings.findChildViewById(rootView, 2131428652);
      if (nativeListTwo == null) {
        break missingId;
      }

      id = 2131428654;
      LazyViewNativeAd nativeAdOne = ViewBindings.findChildViewById(rootView, 2131428654);
      if (nativeAdOne == null) {
        break missingId;
      }

      id = 2131428655;
      LazyViewNativeAd nativeAdTwo = ViewBindings.findChildViewById(rootView, 2131428655);
      if (nativeAdTwo == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. The two CardViews, the two
      // NativeListLarge views and the two LazyViewNativeAd views share types, so swapping any pair
      // would compile but store the wrong views.
      return new NativeAdListBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          firstCard, secondCard, headerRow, itemList, nativeListOne, nativeListTwo, nativeAdOne,
          nativeAdTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
