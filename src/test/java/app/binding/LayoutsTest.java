package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.poly.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Inflates every data-binding layout that has its binding class in the build, builds the binding the
 * way the mapper does, and checks that each view field the code reads is there; then the plain layouts
 * and the ids their callers look up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    /** layout:binding class, as com.poly.lite.DataBinderMapperImpl pairs them. */
    private static final String[] BINDINGS = {
            "activity_splash:ShimmerBinding", "dialog_account_ban:ButtonTextBinding",
            "dialog_account_info:DetailBinding", "dialog_account_login:FormBinding",
            "dialog_base:FrameContainerBinding", "dialog_block_user:AvatarInfoBindingImpl",
            "dialog_blur_reminder:CheckItemBinding", "dialog_clear_msg_reminder:TitleBarBinding",
            "dialog_confirm_pay:StatsBarBinding", "dialog_delete_account_reminder:InputFormBinding",
            "dialog_disturb_reminder:DialogDisturbReminderBinding", "dialog_face_vip:ItemInfoBinding2",
            "dialog_gender_select:SettingsRowBindingImpl",
            "dialog_google_pay_failed:DialogGooglePayFailedBinding",
            "dialog_hangup_reminder:HeaderTextBinding",
            "dialog_live_quit_reminder:DialogLiveQuitReminderBinding",
            "dialog_live_recharge:ListPanelBinding", "dialog_logout_reminder:TitleTextsBinding",
            "dialog_more_options:TitleBindingImpl2", "dialog_notify_setting:DialogNotifySettingBinding",
            "dialog_payment_failed:TitleBarBindingImpl", "dialog_payment_success:DialogPaymentSuccessBinding",
            "dialog_phone_number_input:DialogPhoneNumberInputBinding", "dialog_pic_from:ProfileCardBinding3",
            "dialog_progress:DialogProgressBinding", "dialog_prompt:ScrollContentBindingImpl",
            "dialog_report_user:ItemDetailBinding", "dialog_resub_reminder:DialogResubReminderBinding",
            "dialog_reward_coins:ImageTextBinding5", "dialog_rules:ProfileBindingImpl",
            "dialog_show_vip:OverlayBindingImpl", "dialog_vip_quit_reminder:TextGroupBinding",
            "dialog_vip_subscribed:DialogVipSubscribedBinding",
            "fragment_billing_detail:FragmentBillingDetailBinding",
            "fragment_bottom_coin_store:RecyclerListBindingImpl",
            "fragment_conversation_list:RefreshListBinding", "fragment_emojis:ViewPagerIndicatorBinding",
            "fragment_end:ButtonPanelBindingImpl", "fragment_gifts:BannerBindingImpl",
            "fragment_image:FragmentImageBinding", "fragment_live_end_recharge:ListItemBinding2",
            "fragment_nearby:ProfileCardBinding",
            "fragment_permission_dialog:FragmentPermissionDialogBinding",
            "fragment_permission_settings_dialog:ListPanelBinding2",
            "fragment_select_app:ListSectionBindingImpl", "fragment_user_edit:FragmentUserEditBinding",
            "fragment_video_photo:BannerBinding", "fragment_videos:RecyclerTextBindingImpl",
            "include_empty_content:IncludeEmptyContentBinding",
            "item_about_us_header:ItemAboutUsHeaderBinding", "item_about_us_view:IconTitleBindingImpl",
            "item_ad_for_chat:ItemAdForChatBinding", "item_blocked_user:ItemBlockedUserBinding",
            "item_bottom_coin_store:GuidedTextBindingImpl", "item_channel_country:ItemChannelCountryBinding",
            "item_chat_msg:ItemChatMsgBinding", "item_coins_out:ItemCoinsOutBinding",
            "item_conversation:ItemConversationBinding", "item_detail_banner:ItemDetailBannerBinding",
            "item_detail_media:ImageItemBinding2", "item_do_not_disturb_view:ItemDoNotDisturbViewBinding",
            "item_emoji:ItemEmojiBinding", "item_following:ProfileBinding2", "item_gift:LoadingItemBinding",
            "item_home_tab:ImageTextBinding2", "item_live_end_first_recharge:ItemLiveEndFirstRechargeBinding",
            "item_live_end_recharge:ItemLiveEndRechargeBinding", "item_live_recharge:BarrierBindingImpl",
            "item_live_recharge_frist_recharge:ItemLiveRechargeFristRechargeBinding",
            "item_message_anchor_info:ItemMessageAnchorInfoBinding",
            "item_message_ask_gift:ItemMessageAskGiftBinding", "item_message_ask_recharge:ProfileInfoBinding",
            "item_message_base:PosterBindingImpl", "item_message_emoji:ItemMessageEmojiBinding",
            "item_message_gift:ItemMessageGiftBinding", "item_message_image:ImageItemBinding",
            "item_message_native_ad:FrameBinding", "item_message_official:ItemMessageOfficialBinding",
            "item_message_recall:ItemMessageRecallBinding", "item_message_text:ItemMessageTextBinding",
            "item_message_translate_text:TwoTextBinding",
            "item_message_video_call_status:ItemMessageVideoCallStatusBinding",
            "item_mine_vip:ItemMineVipBinding",
            "item_native_ad_for_conversation:ItemNativeAdForConversationBinding",
            "item_nearby:AvatarItemBinding3", "item_notification_tip:ItemNotificationTipBinding",
            "item_pay_channel:ItemPayChannelBinding", "item_permission_status:ItemPermissionStatusBinding",
            "item_search_user:ImageLottieBinding", "item_select_app:ItemSelectAppBinding",
            "item_setting_view:TitleTextBindingImpl", "item_system_chat_msg:SingleTextBindingImpl",
            "item_user_info:ItemUserInfoBinding", "item_video_history:ItemVideoHistoryBinding",
            "item_vip_banner:ItemVipBannerBinding", "item_vip_subscription:ItemVipSubscriptionBinding",
            "layout_audio_input:LayoutAudioInputBinding", "layout_auto_hide:LayoutAutoHideBinding",
            "layout_billing_detail_view:LayoutBillingDetailViewBinding",
            "layout_default_title:LayoutDefaultTitleBinding", "layout_forward_msg:RecyclerLayoutBinding",
            "layout_free_msg_count_remain:ImageTextBindingImpl", "layout_input_ui:LayoutInputUiBinding",
            "layout_media_locked:LayoutMediaLockedBinding", "layout_message_gift:LayoutMessageGiftBinding",
            "layout_message_video_emojis:LayoutMessageVideoEmojisBinding",
            "layout_mock_call_recharge:LayoutMockCallRechargeBinding",
            "layout_mock_call_unlock_voice:LayoutMockCallUnlockVoiceBinding",
            "layout_msg_action_popup:LayoutMsgActionPopupBinding",
            "layout_search_title:LayoutSearchTitleBinding",
            "pop_edit_conversation:PopEditConversationBinding", "rating_dialog:EditFormBinding",
            "toolbar:ToolbarBinding", "video_emojis:VideoEmojisBinding", "video_gifts:VideoGiftsBinding",
            "video_message_input:VideoMessageInputBinding", "view_alarm:ViewAlarmBinding",
            "view_ask_gift:ViewAskGiftBinding", "view_ask_recharge:ViewAskRechargeBinding",
            "view_count_down:ViewCountDownBinding", "webview_layout:WebviewLayoutBinding",
            "fragment_message:TabBindingImpl", "fragment_vip_subscription:HomePageBindingImpl",
            "item_anchor:ItemAnchorBinding", "item_conv:TitleSubtitleBinding",
            "item_discover_banner:GiftPreviewBinding", "item_message_audio:UnreadItemBinding",
            "layout_face_cover:HomeHeaderBinding", "layout_face_loading:PhotoPreviewBinding2",
            "layout_title_ui:ActionRowBinding"
    };

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat_Light);

    @Test
    public void everyBindingLayoutBuildsItsBindingWithAllViews() throws Exception {
        // Drawee views need Fresco started, as the application does; here on Java memory, as the host
        // has no native image code.
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build());
        for (String pair : BINDINGS) {
            String layout = pair.split(":")[0];
            int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
            View root = LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
            assertEquals(layout, "layout/" + layout + "_0", root.getTag());
            Class<?> type = Class.forName("app.binding." + pair.split(":")[1]);
            ViewDataBinding binding = (ViewDataBinding) type.getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(null, root);
            assertEquals(layout, root, binding.getRoot());
            for (Class<?> c = type; c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    boolean view = View.class.isAssignableFrom(f.getType()) || ViewStubProxy.class == f.getType()
                            || ViewDataBinding.class.isAssignableFrom(f.getType());
                    if (view && Modifier.isPublic(f.getModifiers())) {
                        assertNotNull(layout + "." + f.getName(), f.get(binding));
                    }
                }
            }
        }
    }

    @Test
    public void plainLayoutsHoldTheViewsTheirCallersLookUp() {
        assertViews(R.layout.activity_framelayout, R.id.containerView);
        assertViews(R.layout.activity_live_chat, R.id.fragment_container);
        assertViews(R.layout.layout_bottombar_item, R.id.tabIcon, R.id.badgeSizeLayout);
        assertViews(R.layout.home_top_tab_view, R.id.tv_title);
        assertViews(R.layout.lottie_row, R.id.animationView, R.id.captionView, R.id.iconView);
        assertViews(R.layout.upgrade_dialog_view, R.id.textview_description);
        assertViews(R.layout.default_footer_view, R.id.tv_status, R.id.progress_view);
        View loading = assertViews(R.layout.view_normal_loading,
                R.id.loadingViewStub, R.id.reloadViewStub, R.id.emptyViewStub);
        View failed = ((ViewStub) loading.findViewById(R.id.reloadViewStub)).inflate();
        assertNotNull(failed.findViewById(R.id.notAuthed_image));
        assertNotNull(failed.findViewById(R.id.action_button));
        View empty = ((ViewStub) loading.findViewById(R.id.emptyViewStub)).inflate();
        for (int id : new int[] {R.id.iv_empty, R.id.tv_main_title, R.id.tv_vice_title, R.id.action_button}) {
            assertNotNull(empty.findViewById(id));
        }
        assertTrue(((ViewStub) loading.findViewById(R.id.loadingViewStub)).inflate() != null);
        for (int layout : new int[] {R.layout.push_notification_custom_layout,
                R.layout.push_notification_custom_expanded_layout}) {
            assertViews(layout, R.id.image, R.id.title, R.id.line1, R.id.line2);
        }
        assertViews(R.layout.text_content);
        assertViews(R.layout.loading);
        assertViews(R.layout.layout_about_body);
        assertViews(R.layout.fragment_user_list);
        assertViews(R.layout.item_two_fbl);
        assertViews(R.layout.item_single_fbl);
    }

    private View assertViews(int layout, int... ids) {
        FrameLayout parent = new FrameLayout(context);
        LayoutInflater.from(context).inflate(layout, parent, true);
        for (int id : ids) {
            assertNotNull(context.getResources().getResourceEntryName(id), parent.findViewById(id));
        }
        return parent;
    }
}
