/*
 * Base data binding for a summary item layout, holding final references to its text views and two
 * buttons plus the SummaryItem they show. A subclass takes the views from its mapped bindings
 * array and passes them to the constructor in parameter order, which differs from the field order.
 * It also implements setSummaryItem to store the item and schedule a rebind.
 */
package com.samsung.android.bixby.agent.summary2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.common.summary.SummaryItem;

public abstract class SummaryItemBinding extends ViewDataBinding {

  public final TextView canTypeIdText;

  public final TextView capsuleCategory;

  public final TextView cesHostNameText;

  public final TextView clientVersionText;

  public final TextView conversationIdText;

  /**
   * The two buttons and capsuleCategory are only referenced here; the subclass's executeBindings
   * never writes item data to them.
   */
  public final Button copyButton;

  public final TextView deviceModelText;

  public final TextView engineVersionText;

  public final TextView errorText;

  public final TextView packageVersionText;

  public final Button reportButton;

  public final TextView requestIdText;

  public final TextView revisionText;

  public final TextView serviceIdText;

  public final TextView serviceVersionText;

  public final TextView storeCountryText;

  public final TextView timeZoneText;

  public final TextView userIdText;

  public final TextView utteranceText;

  public final TextView viewPortIdText;

  public final TextView wakeUpVersionText;

  /**
   * Read by the subclass's executeBindings on each rebind and replaced only through
   * setSummaryItem.
   */
  protected SummaryItem mSummaryItem;

  /**
   * Views must be passed in this parameter order, not field order. Swapping two TextView arguments
   * still compiles but shows values under the wrong labels.
   */
  protected SummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView serviceVersionText, TextView clientVersionText, TextView wakeUpVersionText,
      TextView canTypeIdText, TextView capsuleCategory, TextView cesHostNameText,
      TextView conversationIdText, Button copyButton, TextView deviceModelText,
      TextView errorText, TextView engineVersionText, TextView packageVersionText,
      Button reportButton, TextView requestIdText, TextView revisionText,
      TextView storeCountryText, TextView serviceIdText, TextView timeZoneText,
      TextView userIdText, TextView utteranceText, TextView viewPortIdText) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0 and observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceVersionText = serviceVersionText;
    this.clientVersionText = clientVersionText;
    this.wakeUpVersionText = wakeUpVersionText;
    this.canTypeIdText = canTypeIdText;
    this.capsuleCategory = capsuleCategory;
    this.cesHostNameText = cesHostNameText;
    this.conversationIdText = conversationIdText;
    this.copyButton = copyButton;
    this.deviceModelText = deviceModelText;
    this.errorText = errorText;
    this.engineVersionText = engineVersionText;
    this.packageVersionText = packageVersionText;
    this.reportButton = reportButton;
    this.requestIdText = requestIdText;
    this.revisionText = revisionText;
    this.storeCountryText = storeCountryText;
    this.serviceIdText = serviceIdText;
    this.timeZoneText = timeZoneText;
    this.userIdText = userIdText;
    this.utteranceText = utteranceText;
    this.viewPortIdText = viewPortIdText;
  }

  /**
   * Lets callers holding only this base type bind a new item. The views change only after the
   * scheduled rebind runs.
   */
  public abstract void setSummaryItem(SummaryItem summaryItem);
}
