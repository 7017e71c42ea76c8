/*
 * Gives typed access to the item_ticket layout: a root card, two ConstraintLayouts, two ImageViews
 * and ten TextViews. Most of the TextViews come in pairs of a title label and its value. All
 * fifteen are final fields set once by the constructor, which a subclass calls with views it has
 * already mapped. The static inflate and bind overloads each resolve to ViewDataBinding with the
 * item_ticket layout id. The shorter overloads fill in DataBindingUtil's default component, so
 * every path yields the same binding type.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class ItemTicketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView ticketCardIdTV;

  @NonNull
  public final TextView ticketCardIdTitleTV;

  @NonNull
  public final ConstraintLayout ticketConstraint;

  /**
   * This card is the layout's root view.
   */
  @NonNull
  public final CardView ticketCvItemContainer;

  /**
   * This is the only text view with no matching title view among the fields.
   */
  @NonNull
  public final TextView ticketEmail;

  @NonNull
  public final ConstraintLayout ticketMainConstraint;

  @NonNull
  public final TextView ticketMainConstraintDate;

  @NonNull
  public final TextView ticketPriceTV;

  @NonNull
  public final TextView ticketPriceTitleTV;

  @NonNull
  public final TextView ticketPurchaseCodeTV;

  @NonNull
  public final TextView ticketPurchaseCodeTitleTV;

  @NonNull
  public final TextView ticketValueTV;

  @NonNull
  public final TextView ticketValueTitleTV;

  /**
   * The parameters are in alphabetical order by field name, and the subclass must pass views in
   * exactly this order. Eleven TextViews share one type, so a misordered argument would compile
   * and attach text to the wrong view.
   */
  protected ItemTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView13, ImageView imageView14, TextView ticketCardIdTV,
      TextView ticketCardIdTitleTV, ConstraintLayout ticketConstraint, CardView ticketCvItemContainer,
      TextView ticketEmail, ConstraintLayout ticketMainConstraint, TextView ticketMainConstraintDate,
      TextView ticketPriceTV, TextView ticketPriceTitleTV, TextView ticketPurchaseCodeTV,
      TextView ticketPurchaseCodeTitleTV, TextView ticketValueTV, TextView ticketValueTitleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.ticketCardIdTV = ticketCardIdTV;
    this.ticketCardIdTitleTV = ticketCardIdTitleTV;
    this.ticketConstraint = ticketConstraint;
    this.ticketCvItemContainer = ticketCvItemContainer;
    this.ticketEmail = ticketEmail;
    this.ticketMainConstraint = ticketMainConstraint;
    this.ticketMainConstraintDate = ticketMainConstraintDate;
    this.ticketPriceTV = ticketPriceTV;
    this.ticketPriceTitleTV = ticketPriceTitleTV;
    this.ticketPurchaseCodeTV = ticketPurchaseCodeTV;
    this.ticketPurchaseCodeTitleTV = ticketPurchaseCodeTitleTV;
    this.ticketValueTV = ticketValueTV;
    this.ticketValueTitleTV = ticketValueTitleTV;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component differs from the four-argument overload. The root and attachToRoot
    // arguments are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // params, as a list adapter needs when it adds the row itself.
    return ViewDataBinding.<ItemTicketBinding>inflateInternal(inflater, R.layout.item_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false creates a detached view with no parent layout params.
    return ViewDataBinding.<ItemTicketBinding>inflateInternal(inflater, R.layout.item_ticket, null, false, component);
  }

  public static ItemTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_ticket.
    return (ItemTicketBinding)bind(component, view, R.layout.item_ticket);
  }
}
