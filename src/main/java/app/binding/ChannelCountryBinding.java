/*
 * Abstract ViewDataBinding that holds final references to the views of one screen layout: a
 * confirm button, dividers, two list-like views, an empty-state container, a progress bar, a
 * toolbar and many text views. A concrete subclass looks up each view and passes all of them to
 * the protected constructor. That constructor first forwards the root, the binding component and
 * the local field count to ViewDataBinding, then stores each view in its public field exactly
 * once. Screen code then reads these fields directly instead of searching the view tree.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.poly.lite.module.billing.ui.channel.ChannelCountryItemsLayout;
import com.poly.lite.widgets.Toolbar;

public abstract class ChannelCountryBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * countryRv has the custom ChannelCountryItemsLayout type, not RecyclerView; channelList is the
   * only RecyclerView field.
   */
  @NonNull
  public final ChannelCountryItemsLayout countryRv;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView channelList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countryNameText;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView footerText;

  /**
   * Many parameters share the types TextView or View, so the compiler cannot catch a subclass that
   * passes them out of order; a swap would compile but attach a field to the wrong view.
   */
  protected ChannelCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ConstraintLayout rootLayout, ChannelCountryItemsLayout countryRv,
      View topDivider, View bottomDivider, ImageView backIcon, LinearLayout emptyContainer,
      ProgressBar progressBar, RecyclerView channelList, Toolbar toolbar, TextView titleText,
      TextView tvSkuName, TextView hintText, TextView countryNameText, TextView countryCodeText,
      TextView priceText, TextView descriptionText, TextView actionText, TextView footerText) {
    // super must run before the assignments; _localFieldCount sets the size of ViewDataBinding's
    // table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.rootLayout = rootLayout;
    this.countryRv = countryRv;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.backIcon = backIcon;
    this.emptyContainer = emptyContainer;
    this.progressBar = progressBar;
    this.channelList = channelList;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.tvSkuName = tvSkuName;
    this.hintText = hintText;
    this.countryNameText = countryNameText;
    this.countryCodeText = countryCodeText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
    this.footerText = footerText;
  }
}
