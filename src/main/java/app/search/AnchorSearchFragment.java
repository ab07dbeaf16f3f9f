/*
 * Shows a search screen for anchors, with a search bar above a paged list whose rows are bound by
 * AnchorItemHolder. Arguments built by Factory supply the initial keyword, which onAttach reads
 * and setupTitleBar writes into the input field once the view exists. Pressing the search key with
 * non-blank text calls refreshData, and loadData queries AnchorApi with the field's current text.
 * While attached, the fragment listens to CallStateManager and redraws a row when its user's state
 * changes.
 */
package app.search;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.R;
import com.poly.lite.app.user.UserState;
import com.poly.lite.data.ApiResponse;
import com.poly.lite.data.model.ListItemData;
import com.poly.lite.data.model.anchor.AnchorInfo;
import com.poly.lite.module.chat.chat.ChatFragment;
import com.poly.lite.module.detail.DetailFragment;
import com.poly.lite.module.home.NavigationActivity;
import com.poly.lite.module.live.ui.LiveChatActivity;

import app.anim.ActivityUtils;
import app.anim.ResourceUtils;
import app.anim.ViewExtensionsKt;

import api.AnchorApi;

import app.binding.AnchorItemBinding;
import app.binding.SearchBarBinding;

import app.list.BaseViewHolder;
import app.list.RecycleViewFragment;

import app.upgrade.CallStateManager;
import app.upgrade.ChatPriceHelper;

import net.api.RetrofitClient;

import java.util.Iterator;

public final class AnchorSearchFragment extends RecycleViewFragment<AnchorInfo>
    implements CallStateManager.CallStateListener {

  /**
   * Shared Factory that callers use to build arguments and instances; its constructor is private.
   */
  public static final Factory Companion = new Factory();

  /**
   * Row holder: initView stores the binding that bind reads, so it has to run first, and the bound
   * anchor is kept for click handling.
   */
  public final class AnchorItemHolder
      implements BaseViewHolder<AnchorInfo>, View.OnClickListener {
    private AnchorInfo anchor;
    private AnchorItemBinding binding;

    @Override
    public void onClick(View v) {
      // The row root, the action button and the call button share this listener, so the view id
      // picks the target.
      switch (v.getId()) {
        case R.id.action_button:
          // A click that arrives before any bind finds no anchor and does nothing.
          if (anchor == null) return;
          NavigationActivity.Companion.start$default(
              NavigationActivity.Companion,
              requireContext(),
              13,
              ChatFragment.Companion.createArguments(anchor.getUserId(), anchor.getUserName()),
              null, 8, null);
          return;

        case R.id.call_button:
          AnchorInfo it = anchor;
          if (it != null) {
            // Starts a normal call with the user id and the whole anchor record.
            LiveChatActivity.Companion.startNormalCall$default(
                LiveChatActivity.Companion,
                requireContext(),
                it.getUserId(),
                it,
                null, 8, null);
          }
          return;

        default:
          // A click on the item itself opens the user's detail page
          if (anchor == null) return;
          NavigationActivity.Companion.start$default(
              NavigationActivity.Companion,
              requireContext(),
              5,
              DetailFragment.Companion.buildArguments(anchor.getUserId(), -1),
              null, 8, null);
          return;
      }
    }

    @Override
    public void bind(int position, AnchorInfo model, int viewType) {
      // Kept so that onClick knows which anchor this row shows.
      anchor = model;

      AnchorItemBinding anchorItemBinding = binding;
      SimpleDraweeView simpleDraweeView = anchorItemBinding.ivAvatar;
      ViewExtensionsKt.loadImage(simpleDraweeView, model.getAvatar());
      anchorItemBinding.accountName.setText(model.getUserName());
      anchorItemBinding.tvId.setText(ResourceUtils.getFormattedString(R.string.text_pph_id, model.getUserId()));
      ChatPriceHelper priceHelper = ChatPriceHelper.INSTANCE;
      String userId = model.getUserId();
      // The per-user price drives both the free tag below and the count text at the end.
      int price = priceHelper.getChatPrice(userId);
      // State 0 shows only the call button, while states 1 and 2 show only the action button and
      // show the free tag when the user can spend gems at this price; 0 and 8 are View.VISIBLE and
      // View.GONE. Any other state leaves these views as they were last set.
      switch (model.getState()) {
        case 0:
          anchorItemBinding.tvFree.setVisibility(8);
          anchorItemBinding.statusImage.setImageResource(R.drawable.dot_offline);
          anchorItemBinding.actionButton.setVisibility(View.INVISIBLE);
          anchorItemBinding.callButton.setVisibility(View.VISIBLE);
          break;
        case 1:
          anchorItemBinding.tvFree.setVisibility(UserState.INSTANCE.canSpendGems(price) ? 0 : 8);
          anchorItemBinding.statusImage.setImageResource(R.drawable.dot_online);
          anchorItemBinding.actionButton.setVisibility(View.VISIBLE);
          anchorItemBinding.callButton.setVisibility(View.INVISIBLE);
          break;
        case 2:
          anchorItemBinding.tvFree.setVisibility(UserState.INSTANCE.canSpendGems(price) ? 0 : 8);
          anchorItemBinding.statusImage.setImageResource(R.drawable.dot_busy);
          anchorItemBinding.actionButton.setVisibility(View.VISIBLE);
          anchorItemBinding.callButton.setVisibility(View.INVISIBLE);
          break;
        default:
          break;
      }

      anchorItemBinding.countText.setText(
          ResourceUtils.getFormattedString(R.string.text_anchor_item_count, Integer.valueOf(price)));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parentView) {
      return inflater.inflate(R.layout.item_search_user, parentView, false);
    }

    @Override
    public void initView(View viewContainer, int viewType) {
      AnchorItemBinding anchorItemBinding = AnchorItemBinding.bind(viewContainer);
      binding = anchorItemBinding;
      viewContainer.setOnClickListener(this);
      anchorItemBinding.actionButton.setOnClickListener(this);
      anchorItemBinding.callButton.setOnClickListener(this);
    }
  }

  public static final class Factory {
    public final Bundle createArguments(String keyword) {
      Bundle args = new Bundle();
      args.putString("keyword", keyword);
      // Auto-load happens only with a keyword: null or "" gives false and "cat" gives true.
      // Refresh and load-more are switched off.
      args.putBoolean("arg_load_on_start", !TextUtils.isEmpty(keyword));
      args.putBoolean("arg_need_refresh", false);
      args.putBoolean("NEED_LOAD_MORE", false);
      return args;
    }

    /**
     * When bit 0 of mask is set, the given keyword is dropped and null is used, which turns
     * load-on-start off.
     */
    public static Bundle createArguments$default(Factory companion, String keyword, int mask, Object marker) {
      if ((mask & 1) != 0) {
        keyword = null;
      }

      return companion.createArguments(keyword);
    }

    public final AnchorSearchFragment newInstance(Bundle args) {
      AnchorSearchFragment fragment = new AnchorSearchFragment();
      fragment.setArguments(args);
      return fragment;
    }

    private Factory() {
    }
  }

  /**
   * Initial keyword from arguments: "" when the key is absent, or null when the fragment has no
   * arguments.
   */
  private String keyword;
  /**
   * Set in createBodyView; every title-bar handler and loadData read it.
   */
  private SearchBarBinding titleBinding;

  private static void clearKeyword(AnchorSearchFragment f, View it) {
    f.titleBinding.inputField.setText("");
  }

  private static boolean onEditorAction(AnchorSearchFragment f, TextView v, int actionId, KeyEvent event) {
    CharSequence keyword = f.titleBinding.inputField.getText().toString();
    int startIndex = 0;
    int endIndex = keyword.length() - 1;

    // Trim leading and trailing characters up to and including the space
    boolean startFound = false;
    // For "  ab " the start pass stops at index 2, then the end pass moves from 4 to 3, giving
    // "ab". An all-blank text ends with startIndex past endIndex and yields an empty string.
    while (startIndex <= endIndex) {

      boolean match;
      if (!startFound) {
        match = keyword.charAt(startIndex) <= ' ';
      } else {
        match = keyword.charAt(endIndex) <= ' ';
      }

      if (!startFound) {
        if (!match) {
          startFound = true;
        } else {
          ++startIndex;
        }
      } else {
        if (!match) {
          break;
        }

        --endIndex;
      }
    }

    String endValue = keyword.subSequence(startIndex, endIndex + 1).toString();
    // Only the search IME action (3) with non-blank text reloads and hides the keyboard; the
    // trimmed text is used just for this check.
    if (actionId == 3 && !TextUtils.isEmpty(endValue)) {
      f.refreshData();
      Context context = f.titleBinding.inputField.getContext();
      ActivityUtils.hideSoftInput(context, f.titleBinding.inputField);
    }

    // Returning false leaves the event unconsumed, so the editor's default handling still runs.
    return false;
  }

  private static void onBackClicked(AnchorSearchFragment f, View it) {
    // The activity is null when the fragment is not attached, and then the click does nothing.
    ComponentActivity activity = f.getActivity();
    if (activity != null) {
      activity.onBackPressed();
    }

  }

  /**
   * Needs titleBinding, so it runs from onViewCreated after createBodyView has set it.
   */
  private void setupTitleBar() {
    titleBinding.inputField.setOnEditorActionListener(
        (v, actionId, event) -> onEditorAction(this, v, actionId, event));
    titleBinding.titleView.setOnClickListener(it -> onBackClicked(this, it));
    titleBinding.inputField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon shows only while the field has text.
        titleBinding.actionIcon.setVisibility(!TextUtils.isEmpty(s.toString()) ? 0 : 8);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    titleBinding.actionIcon.setOnClickListener(it -> clearKeyword(this, it));
    // Set after the watcher is added, so the clear icon matches the initial keyword.
    titleBinding.inputField.setText(this.keyword);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    BaseBundle arguments = this.getArguments();
    this.keyword = arguments != null ? arguments.getString("keyword", "") : null;
    // Registered here and removed in onDetach, so state callbacks arrive only while the fragment
    // is attached.
    CallStateManager.INSTANCE.addListener(this);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    CallStateManager.INSTANCE.removeListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.setupTitleBar();
  }

  @Override
  protected ApiResponse<?> loadData(boolean refresh, int cursor, int count) {
    ApiResponse<ListItemData<AnchorInfo>> r = null;

    try {
      AnchorApi api = RetrofitClient.getInstance().create(AnchorApi.class);
      // Sends the field's current text with count and a fixed 20; a thrown exception or a null
      // body falls through to the error response below.
      r = (ApiResponse) api.searchAnchors(titleBinding.inputField.getText().toString(), count, 20).execute().body();
    } catch (Exception e) {
      e.printStackTrace();
    }

    ApiResponse<?> result = r;
    // Callers always receive a response, because a failure becomes one that carries an error
    // message.
    if (r == null) {
      result = new ApiResponse<>("Occur error");
    }

    return result;
  }

  @Override
  protected View createBodyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.titleBinding = SearchBarBinding.inflate(inflater, container, false);
    return this.titleBinding.getRoot();
  }

  @Override
  public void onUserStateChanged(String uid, int state, String unionCode) {
    // Finds the first row with this user id; nothing happens when none matches or its state is
    // already the same.
    Iterator iterator = this.getItems().iterator();

    AnchorInfo target = null;

    while (iterator.hasNext()) {
      AnchorInfo item = (AnchorInfo) iterator.next();
      if (uid.equals(item.getUserId())) {
        target = item;
        break;
      }
    }

    if (target != null && target.getState() != state) {
      target.setState(state);
      // The state is changed on the list's own object, so only that row needs redrawing.
      int index = this.getItems().indexOf(target);
      if (index < 0) {
        return;
      }

      RecyclerView.Adapter<?> adapter = this.getAdapter();
      if (adapter != null) {
        adapter.notifyItemChanged(index);
      }

    }
  }

  @Override
  protected BaseViewHolder<?> createViewHolder(int viewType) {
    // Each row gets a new holder regardless of viewType.
    return new AnchorItemHolder();
  }

}
