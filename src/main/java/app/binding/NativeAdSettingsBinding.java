/*
 * Binds a screen rooted in a ConstraintLayout with 27 child views: a button, a card, seven rows,
 * three switches, eight text views, four action buttons and three ad containers. inflate creates
 * the view tree and passes it to bind, which resolves each child by id in ascending id order and
 * constructs the binding only after all of them are found. Besides the public final fields, a set
 * of getters returns some of the same instances under a second set of names, so both access paths
 * reach identical views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fxc.dev.fox_ads.nativeAd.NativeListLargeSetting;
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

public final class NativeAdSettingsBinding implements ViewBinding {
/**
 * Views are taken by position. With many parameters of the same type (seven LinearLayouts, eight
 * TextViews, five Buttons), the call in bind must keep this exact order, or views land in the
 * wrong fields without a compile error. No null checks happen here; only bind ensures the fields
 * are non-null.
 */
public NativeAdSettingsBinding(
    final ConstraintLayout rootLayout,
    final Button button,
    final CardView cardView,
    final LinearLayout firstRow,
    final LinearLayout secondRow,
    final LinearLayout thirdRow,
    final LinearLayout fourthRow,
    final LinearLayout fifthRow,
    final LinearLayout sixthRow,
    final LinearLayout seventhRow,
    final SwitchCompat switchOne,
    final SwitchCompat switchTwo,
    final SwitchCompat switchThree,
    final TextView titleText,
    final TextView subtitleText,
    final TextView descriptionText,
    final Button firstActionButton,
    final TextView labelOne,
    final TextView labelTwo,
    final TextView labelThree,
    final Button secondActionButton,
    final TextView valueText,
    final Button thirdActionButton,
    final TextView footerText,
    final Button fourthActionButton,
    final LazyViewNativeAd nativeAdView,
    final NativeListLargeSetting nativeListSetting,
    final FrameLayout adFrame
) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.cardView = cardView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.firstActionButton = firstActionButton;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.secondActionButton = secondActionButton;
    this.valueText = valueText;
    this.thirdActionButton = thirdActionButton;
    this.footerText = footerText;
    this.fourthActionButton = fourthActionButton;
    this.nativeAdView = nativeAdView;
    this.nativeListSetting = nativeListSetting;
    this.adFrame = adFrame;
  }

  public final ConstraintLayout rootLayout;
  public final Button button;
  public final CardView cardView;
  public final LinearLayout firstRow;
  public final LinearLayout secondRow;
  public final LinearLayout thirdRow;
  public final LinearLayout fourthRow;
  public final LinearLayout fifthRow;
  public final LinearLayout sixthRow;
  public final LinearLayout seventhRow;
  public final SwitchCompat switchOne;
  public final SwitchCompat switchTwo;
  public final SwitchCompat switchThree;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView descriptionText;
  public final Button firstActionButton;
  public final TextView labelOne;
  public final TextView labelTwo;
  public final TextView labelThree;
  public final Button secondActionButton;
  public final TextView valueText;
  public final Button thirdActionButton;
  public final TextView footerText;
  public final Button fourthActionButton;
  public final LazyViewNativeAd nativeAdView;
  public final NativeListLargeSetting nativeListSetting;
  /**
   * adFrame is typed only as a FrameLayout, so any view placed inside it is not bound here and
   * must be found by the caller.
   */
  public final FrameLayout adFrame;

@Override
public ConstraintLayout getRoot() {
    return rootLayout;
  }

  // The settings tab reads the views under the names of their layout ids.
  public LazyViewNativeAd getViewNativeAdBottom() {
    // Each getter returns the field's own reference, so a change made through a getter is visible
    // through the matching field and the other way round.
    return nativeAdView;
  }

  public NativeListLargeSetting getViewNativeAdListBottom() {
    return nativeListSetting;
  }

  public CardView getCvNativeAdBottom() {
    return cardView;
  }

  public FrameLayout getViewNativeAdPremium() {
    return adFrame;
  }

  public Button getBtnLanguage() {
    return button;
  }

  public LinearLayout getLlAdvanceSetting() {
    return firstRow;
  }

  public LinearLayout getLlBIOS() {
    return secondRow;
  }

  public LinearLayout getLlChangeCore() {
    return thirdRow;
  }

  public TextView getTvDisplayFilter() {
    return descriptionText;
  }

  /**
   * This getter and the three below return Buttons. Views with no getter, such as the switches,
   * the labels and rows four to seven, are reached only through the public fields.
   */
  public Button getTvDisplayFilterValue() {
    return firstActionButton;
  }

  public Button getTvRescan() {
    return secondActionButton;
  }

  public Button getTvStopScan() {
    return thirdActionButton;
  }

  public Button getTvVibrateState() {
    return fourthActionButton;
  }

public static NativeAdSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for the
    // root from parent. The attach step is left to the addView call below.
    View root = inflater.inflate(2131624039, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

/**
 * Resolves every child first and then casts rootView to ConstraintLayout. A root of another type
 * throws ClassCastException, but only after all 27 children were found, so a missing child is
 * reported first.
 */
public static NativeAdSettingsBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id holds the value about to be looked up, so the message after the block names the view
      // that failed. For example, if switchTwo is absent, switchOne and every earlier view were
      // found, and nothing after switchTwo is checked.
      id = 2131427517;
      Button button = ViewBindings.findChildViewById(rootView, 2131427517);
      if (button == null) {
        break missingId;
      }

      id = 2131427619;
      CardView cardView = ViewBindings.findChildViewById(rootView, 2131427619);
      if (cardView == null) {
        break missingId;
      }

      id = 2131427915;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, 2131427915);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131427916;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, 2131427916);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131427919;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, 2131427919);
      if (thirdRow == null) {
        break missingId;
      }

      id = 2131427923;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, 2131427923);
      if (fourthRow == null) {
        break missingId;
      }

      id = 2131427925;
      LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, 2131427925);
      if (fifthRow == null) {
        break missingId;
      }

      id = 2131427926;
      LinearLayout sixthRow = ViewBindings.findChildViewById(rootView, 2131427926);
      if (sixthRow == null) {
        break missingId;
      }

      id = 2131427931;
      LinearLayout seventhRow = ViewBindings.findChildViewById(rootView, 2131427931);
      if (seventhRow == null) {
        break missingId;
      }

      id = 2131428450;
      SwitchCompat switchOne = ViewBindings.findChildViewById(rootView, 2131428450);
      if (switchOne == null) {
        break missingId;
      }

      id = 2131428451;
      SwitchCompat switchTwo = ViewBindings.findChildViewById(rootView, 2131428451);
      if (switchTwo == null) {
        break missingId;
      }

      id = 2131428453;
      SwitchCompat switchThree = ViewBindings.findChildViewById(rootView, 2131428453);
      if (switchThree == null) {
        break missingId;
      }

      id = 2131428524;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131428524);
      if (titleText == null) {
        break missingId;
      }

      id = 2131428540;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131428540);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131428545;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, 2131428545);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131428546;
      Button firstActionButton = ViewBindings.findChildViewById(rootView, 2131428546);
      if (firstActionButton == null) {
        break missingId;
      }

      id = 2131428560;
      TextView labelOne = ViewBindings.findChildViewById(rootView, 2131428560);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131428563;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, 2131428563);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131428568;
      TextView labelThree = ViewBindings.findChildViewById(rootView, 2131428568);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131428597;
      Button secondActionButton = ViewBindings.findChildViewById(rootView, 2131428597);
      if (secondActionButton == null) {
        break missingId;
      }

      id = 2131428600;
      TextView valueText = ViewBindings.findChildViewById(rootView, 2131428600);
      if (valueText == null) {
        break missingId;
      }

      id = 2131428611;
      Button thirdActionButton = ViewBindings.findChildViewById(rootView, 2131428611);
      if (thirdActionButton == null) {
        break missingId;
      }

      id = 2131428625;
      TextView footerText = ViewBindings.findChildViewById(rootView, 2131428625);
      if (footerText == null) {
        break missingId;
      }

      id = 2131428626;
      Button fourthActionButton = ViewBindings.findChildViewById(rootView, 2131428626);
      if (fourthActionButton == null) {
        break missingId;
      }

      id = 2131428650;
      LazyViewNativeAd nativeAdView = ViewBindings.findChildViewById(rootView, 2131428650);
      if (nativeAdView == null) {
        break missingId;
      }

      id = 2131428651;
      // NativeAdListBinding binds this same id as a NativeListLarge. Here the view under it must
      // be a NativeListLargeSetting; a view of another type would throw ClassCastException at this
      // assignment.
      NativeListLargeSetting nativeListSetting = ViewBindings.findChildViewById(rootView, 2131428651);
      if (nativeListSetting == null) {
        break missingId;
      }

      id = 2131428653;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, 2131428653);
      if (adFrame == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Neighbours of the same
      // type, such as the seven rows or the four action buttons, would still compile if swapped.
      return new NativeAdSettingsBinding((ConstraintLayout) rootView, button, cardView, firstRow,
          secondRow, thirdRow, fourthRow, fifthRow, sixthRow, seventhRow, switchOne, switchTwo,
          switchThree, titleText, subtitleText, descriptionText, firstActionButton, labelOne,
          labelTwo, labelThree, secondActionButton, valueText, thirdActionButton, footerText,
          fourthActionButton, nativeAdView, nativeListSetting, adFrame);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message. If
    // the id is not defined in these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see a NullPointerException for a layout that lacks a required view,
    // whichever view it is.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
