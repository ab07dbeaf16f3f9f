/*
 * Maps Android layout resources to the binding classes that wrap their inflated views, and maps
 * tag strings back to layout ids. A static SparseIntArray turns each R.layout id into a dense
 * internal number from 1 to 157. getDataBinder switches on that number, checks the root view's tag
 * against the one expected string, and constructs the matching binding with the caller's
 * DataBindingComponent. getLayoutId goes the other way: a HashMap in a nested holder class turns a
 * tag such as "layout/toolbar_0" into its R.layout id, or 0. The lookup table, the switch and the
 * tag map all key on the same layout names, so a new layout needs an entry in all three plus a
 * fresh internal number.
 */
package com.poly.lite;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.binding.ActionRowBinding;
import app.binding.AvatarItemBinding3;
import app.binding.DetailBindingImpl;
import app.binding.HomeHeaderBinding;
import app.binding.ImageTextBindingImpl;
import app.binding.PhotoPreviewBinding2;
import app.binding.SingleTextBindingImpl;
import app.binding.TitleBindingImpl;
import app.binding.VideoPlayerBinding3;
import app.binding.BannerBinding;
import app.binding.BarrierBindingImpl;
import app.binding.ContentPageBinding;
import app.binding.CountdownPanelBinding;
import app.binding.FrameBinding;
import app.binding.GiftPreviewBinding;
import app.binding.GuidedTextBindingImpl;
import app.binding.IconTitleBindingImpl;
import app.binding.ImageItemBinding;
import app.binding.ImageItemBinding2;
import app.binding.ImageTextBinding2;
import app.binding.LiveProgressBindingImpl;
import app.binding.PosterBindingImpl;
import app.binding.ProfileBinding2;
import app.binding.ProfileInfoBinding;
import app.binding.RecyclerLayoutBinding;
import app.binding.TitleSubtitleBinding;
import app.binding.TitleTextBindingImpl;
import app.binding.ToolbarBinding2;
import app.binding.TwoTextBinding;
import app.binding.UnreadItemBinding;
import app.binding.ScrollDetailBinding;
import app.binding.BannerBindingImpl;
import app.binding.ImageLottieBinding;
import app.binding.ListItemBinding2;
import app.binding.ListPanelBinding2;
import app.binding.LoadingItemBinding;
import app.binding.SearchBarBinding4;
import app.binding.HomePageBindingImpl;
import app.binding.ListSectionBindingImpl;
import app.binding.ProfileCardBinding;
import app.binding.RecyclerTextBindingImpl;
import app.binding.SettingsFormBinding;
import app.binding.TabBindingImpl;
import app.binding.ToolbarRecyclerBinding;
import app.binding.AvatarInfoBindingImpl;
import app.binding.ButtonPanelBindingImpl;
import app.binding.ButtonTextBinding;
import app.binding.ChatPanelBinding;
import app.binding.CheckItemBinding;
import app.binding.CountDownBinding;
import app.binding.DetailBinding;
import app.binding.DialogDisturbReminderBinding;
import app.binding.DialogGooglePayFailedBinding;
import app.binding.DialogLiveQuitReminderBinding;
import app.binding.DialogNotifySettingBinding;
import app.binding.DialogPaymentSuccessBinding;
import app.binding.DialogPhoneNumberInputBinding;
import app.binding.DialogProgressBinding;
import app.binding.DialogResubReminderBinding;
import app.binding.DialogVipSubscribedBinding;
import app.binding.FaceVideoBindingImpl;
import app.binding.FormBinding;
import app.binding.FragmentAibRingBinding;
import app.binding.FragmentBillingDetailBinding;
import app.binding.FragmentCallBinding;
import app.binding.FragmentConnectingBinding;
import app.binding.FragmentContactUsBinding;
import app.binding.FragmentDiscoveryBinding;
import app.binding.FragmentFaceRingBinding;
import app.binding.FragmentImageBinding;
import app.binding.FragmentMockRingBinding;
import app.binding.FragmentPayChannelsBinding;
import app.binding.FragmentPermissionDialogBinding;
import app.binding.FragmentRingBinding;
import app.binding.FragmentUserEditBinding;
import app.binding.FrameContainerBinding;
import app.binding.HeaderTextBinding;
import app.binding.ImageTextBinding5;
import app.binding.IncludeEmptyContentBinding;
import app.binding.InputFormBinding;
import app.binding.ItemAboutUsHeaderBinding;
import app.binding.ItemAdForChatBinding;
import app.binding.ItemAnchorBinding;
import app.binding.ItemBlockedUserBinding;
import app.binding.ItemChannelCountryBinding;
import app.binding.ItemChatMsgBinding;
import app.binding.ItemCoinsOutBinding;
import app.binding.ItemConversationBinding;
import app.binding.ItemDetailBannerBinding;
import app.binding.ItemDetailBinding;
import app.binding.ItemDoNotDisturbViewBinding;
import app.binding.ItemEmojiBinding;
import app.binding.ItemInfoBinding2;
import app.binding.ItemLiveEndFirstRechargeBinding;
import app.binding.ItemLiveEndRechargeBinding;
import app.binding.ItemLiveRechargeFristRechargeBinding;
import app.binding.ItemMessageAnchorInfoBinding;
import app.binding.ItemMessageAskGiftBinding;
import app.binding.ItemMessageEmojiBinding;
import app.binding.ItemMessageGiftBinding;
import app.binding.ItemMessageOfficialBinding;
import app.binding.ItemMessageRecallBinding;
import app.binding.ItemMessageTextBinding;
import app.binding.ItemMessageVideoCallStatusBinding;
import app.binding.ItemMineVipBinding;
import app.binding.ItemNativeAdForConversationBinding;
import app.binding.ItemNotificationTipBinding;
import app.binding.ItemPayChannelBinding;
import app.binding.ItemPermissionStatusBinding;
import app.binding.ItemSelectAppBinding;
import app.binding.ItemUserInfoBinding;
import app.binding.ItemVideoHistoryBinding;
import app.binding.ItemVipBannerBinding;
import app.binding.ItemVipSubscriptionBinding;
import app.binding.LayoutAudioInputBinding;
import app.binding.LayoutAutoHideBinding;
import app.binding.LayoutBillingDetailViewBinding;
import app.binding.LayoutDefaultTitleBinding;
import app.binding.LayoutInputUiBinding;
import app.binding.LayoutMediaLockedBinding;
import app.binding.LayoutMessageGiftBinding;
import app.binding.LayoutMessageVideoEmojisBinding;
import app.binding.LayoutMockCallRechargeBinding;
import app.binding.LayoutMockCallUnlockVoiceBinding;
import app.binding.LayoutMsgActionPopupBinding;
import app.binding.LayoutSearchTitleBinding;
import app.binding.ListPanelBinding;
import app.binding.LiveStreamBinding;
import app.binding.LoadingBindingImpl;
import app.binding.OverlayBindingImpl;
import app.binding.PopEditConversationBinding;
import app.binding.ProfileBindingImpl;
import app.binding.ProfileCardBinding3;
import app.binding.ProfileDetailBinding;
import app.binding.EditFormBinding;
import app.binding.RecyclerListBindingImpl;
import app.binding.RefreshListBinding;
import app.binding.ScrollContentBindingImpl;
import app.binding.SettingsRowBindingImpl;
import app.binding.ShimmerBinding;
import app.binding.StatsBarBinding;
import app.binding.TextGroupBinding;
import app.binding.TitleBarBinding;
import app.binding.TitleBarBindingImpl;
import app.binding.TitleBindingImpl2;
import app.binding.TitleTextsBinding;
import app.binding.ToolbarBinding;
import app.binding.VideoEmojisBinding;
import app.binding.VideoGiftsBinding;
import app.binding.VideoMessageInputBinding;
import app.binding.VideoPlayerBinding;
import app.binding.ViewAlarmBinding;
import app.binding.ViewAskGiftBinding;
import app.binding.ViewAskRechargeBinding;
import app.binding.ViewCountDownBinding;
import app.binding.ViewPagerIndicatorBinding;
import app.binding.WebviewLayoutBinding;

/**
 * The instance has no fields of its own; all state lives in two static tables that are filled once
 * and only read afterwards, so one instance can answer any number of lookups. Each overridden
 * method is one of the hooks DataBinderMapper declares: binding creation for one or several root
 * views, BR id names, tag-to-layout resolution and the list of further mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids begin at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as "layout not handled here", so no real layout may ever be given 0.
   */
  private static final int LAYOUT_ACTIVITYFIRSTRECHARGE = 1;

  /**
   * Constants run in alphabetical order of layout file name, each one higher than the last, so a
   * value is also a position in that order: activity_home is the second name and gets 2, and
   * activity_splash, the third, gets 3.
   */
  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_DIALOGACCOUNTBAN = 4;

  private static final int LAYOUT_DIALOGACCOUNTINFO = 5;

  private static final int LAYOUT_DIALOGACCOUNTLOGIN = 6;

  private static final int LAYOUT_DIALOGBASE = 7;

  private static final int LAYOUT_DIALOGBLOCKUSER = 8;

  private static final int LAYOUT_DIALOGBLURREMINDER = 9;

  private static final int LAYOUT_DIALOGCLEARMSGREMINDER = 10;

  private static final int LAYOUT_DIALOGCONFIRMPAY = 11;

  private static final int LAYOUT_DIALOGDELETEACCOUNTREMINDER = 12;

  private static final int LAYOUT_DIALOGDISTURBREMINDER = 13;

  private static final int LAYOUT_DIALOGFACEVIP = 14;

  private static final int LAYOUT_DIALOGGENDERSELECT = 15;

  private static final int LAYOUT_DIALOGGOOGLEPAYFAILED = 16;

  private static final int LAYOUT_DIALOGHANGUPREMINDER = 17;

  private static final int LAYOUT_DIALOGLIVEQUITREMINDER = 18;

  private static final int LAYOUT_DIALOGLIVERECHARGE = 19;

  private static final int LAYOUT_DIALOGLOGOUTREMINDER = 20;

  private static final int LAYOUT_DIALOGMOREOPTIONS = 21;

  private static final int LAYOUT_DIALOGNOTIFYSETTING = 22;

  private static final int LAYOUT_DIALOGPAYMENTFAILED = 23;

  private static final int LAYOUT_DIALOGPAYMENTSUCCESS = 24;

  private static final int LAYOUT_DIALOGPHONENUMBERINPUT = 25;

  private static final int LAYOUT_DIALOGPICFROM = 26;

  private static final int LAYOUT_DIALOGPROGRESS = 27;

  private static final int LAYOUT_DIALOGPROMPT = 28;

  private static final int LAYOUT_DIALOGREPORTUSER = 29;

  private static final int LAYOUT_DIALOGRESUBREMINDER = 30;

  private static final int LAYOUT_DIALOGREWARDCOINS = 31;

  private static final int LAYOUT_DIALOGRULES = 32;

  private static final int LAYOUT_DIALOGSHOWVIP = 33;

  private static final int LAYOUT_DIALOGVIPQUITREMINDER = 34;

  private static final int LAYOUT_DIALOGVIPSUBSCRIBED = 35;

  private static final int LAYOUT_FOOTERLOADMORE = 36;

  private static final int LAYOUT_FRAGMENTAIBRING = 37;

  private static final int LAYOUT_FRAGMENTBILLINGDETAIL = 38;

  private static final int LAYOUT_FRAGMENTBOTTOMCOINSTORE = 39;

  private static final int LAYOUT_FRAGMENTCALL = 40;

  private static final int LAYOUT_FRAGMENTCHAT = 41;

  private static final int LAYOUT_FRAGMENTCONNECTING = 42;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 43;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 44;

  private static final int LAYOUT_FRAGMENTCONVERSATIONLIST = 45;

  private static final int LAYOUT_FRAGMENTDETAIL = 46;

  private static final int LAYOUT_FRAGMENTDISCOVERY = 47;

  private static final int LAYOUT_FRAGMENTEMOJIS = 48;

  private static final int LAYOUT_FRAGMENTEND = 49;

  private static final int LAYOUT_FRAGMENTFACE = 50;

  private static final int LAYOUT_FRAGMENTFACERING = 51;

  private static final int LAYOUT_FRAGMENTFREECOINS = 52;

  private static final int LAYOUT_FRAGMENTGIFTS = 53;

  private static final int LAYOUT_FRAGMENTIMAGE = 54;

  private static final int LAYOUT_FRAGMENTLIVEENDRECHARGE = 55;

  private static final int LAYOUT_FRAGMENTLOGIN = 56;

  private static final int LAYOUT_FRAGMENTMESSAGE = 57;

  private static final int LAYOUT_FRAGMENTMINE = 58;

  private static final int LAYOUT_FRAGMENTMOCKRING = 59;

  private static final int LAYOUT_FRAGMENTNEARBY = 60;

  private static final int LAYOUT_FRAGMENTPAYCHANNELS = 61;

  private static final int LAYOUT_FRAGMENTPERMISSIONDIALOG = 62;

  /**
   * fragment_permission_settings_dialog (63) and fragment_permission_dialog (62) share a prefix,
   * but each gets its own number, its own case and its own tag. The tag comparison covers the
   * whole string, so one layout's root tag can never pass the other's check.
   */
  private static final int LAYOUT_FRAGMENTPERMISSIONSETTINGSDIALOG = 63;

  private static final int LAYOUT_FRAGMENTRING = 64;

  private static final int LAYOUT_FRAGMENTSELECTAPP = 65;

  private static final int LAYOUT_FRAGMENTSETTING = 66;

  private static final int LAYOUT_FRAGMENTTEXTEDIT = 67;

  private static final int LAYOUT_FRAGMENTUSEREDIT = 68;

  /**
   * fragment_video (69), fragment_video_photo (70) and fragment_videos (71) are three separate
   * layouts despite the shared start. A root tagged "layout/fragment_videos_0" reaches only case
   * 71, because case 69 compares against "layout/fragment_video_0" as a whole string, not as a
   * prefix.
   */
  private static final int LAYOUT_FRAGMENTVIDEO = 69;

  private static final int LAYOUT_FRAGMENTVIDEOPHOTO = 70;

  private static final int LAYOUT_FRAGMENTVIDEOS = 71;

  private static final int LAYOUT_FRAGMENTVIPSUBSCRIPTION = 72;

  private static final int LAYOUT_INCLUDEEMPTYCONTENT = 73;

  private static final int LAYOUT_ITEMABOUTUSHEADER = 74;

  private static final int LAYOUT_ITEMABOUTUSVIEW = 75;

  private static final int LAYOUT_ITEMADFORCHAT = 76;

  private static final int LAYOUT_ITEMANCHOR = 77;

  private static final int LAYOUT_ITEMBLOCKEDUSER = 78;

  private static final int LAYOUT_ITEMBOTTOMCOINSTORE = 79;

  private static final int LAYOUT_ITEMBOTTOMCOINSTOREFIRSTRECHARGE = 80;

  private static final int LAYOUT_ITEMCHANNELCOUNTRY = 81;

  private static final int LAYOUT_ITEMCHATMSG = 82;

  private static final int LAYOUT_ITEMCOINSOUT = 83;

  /**
   * item_conv (84) and item_conversation (85) are distinct entries. A layout id resolved from one
   * of them can only reach its own case, and the exact tag check there rejects a root carrying the
   * other one's tag.
   */
  private static final int LAYOUT_ITEMCONV = 84;

  private static final int LAYOUT_ITEMCONVERSATION = 85;

  private static final int LAYOUT_ITEMDETAILBANNER = 86;

  private static final int LAYOUT_ITEMDETAILMEDIA = 87;

  private static final int LAYOUT_ITEMDISCOVERBANNER = 88;

  private static final int LAYOUT_ITEMDONOTDISTURBVIEW = 89;

  private static final int LAYOUT_ITEMEMOJI = 90;

  private static final int LAYOUT_ITEMFACE = 91;

  private static final int LAYOUT_ITEMFOLLOWING = 92;

  private static final int LAYOUT_ITEMGIFT = 93;

  private static final int LAYOUT_ITEMHOMETAB = 94;

  private static final int LAYOUT_ITEMLIVEENDFIRSTRECHARGE = 95;

  private static final int LAYOUT_ITEMLIVEENDRECHARGE = 96;

  private static final int LAYOUT_ITEMLIVERECHARGE = 97;

  /**
   * The spelling "frist" is part of the layout's resource name and is repeated letter for letter
   * in its put call, its case, its tag literal and its LayoutTagMap key. The four must keep
   * matching exactly, or the layout is either not found or rejected by the tag check.
   */
  private static final int LAYOUT_ITEMLIVERECHARGEFRISTRECHARGE = 98;

  private static final int LAYOUT_ITEMMESSAGEANCHORINFO = 99;

  private static final int LAYOUT_ITEMMESSAGEASKGIFT = 100;

  private static final int LAYOUT_ITEMMESSAGEASKRECHARGE = 101;

  private static final int LAYOUT_ITEMMESSAGEAUDIO = 102;

  private static final int LAYOUT_ITEMMESSAGEBASE = 103;

  private static final int LAYOUT_ITEMMESSAGEEMOJI = 104;

  private static final int LAYOUT_ITEMMESSAGEGIFT = 105;

  private static final int LAYOUT_ITEMMESSAGEIMAGE = 106;

  private static final int LAYOUT_ITEMMESSAGENATIVEAD = 107;

  private static final int LAYOUT_ITEMMESSAGEOFFICIAL = 108;

  private static final int LAYOUT_ITEMMESSAGERECALL = 109;

  private static final int LAYOUT_ITEMMESSAGETEXT = 110;

  private static final int LAYOUT_ITEMMESSAGETRANSLATETEXT = 111;

  private static final int LAYOUT_ITEMMESSAGEVIDEOCALLSTATUS = 112;

  private static final int LAYOUT_ITEMMINEVIP = 113;

  private static final int LAYOUT_ITEMNATIVEADFORCONVERSATION = 114;

  private static final int LAYOUT_ITEMNEARBY = 115;

  private static final int LAYOUT_ITEMNOTIFICATIONTIP = 116;

  private static final int LAYOUT_ITEMPAYCHANNEL = 117;

  private static final int LAYOUT_ITEMPERMISSIONSTATUS = 118;

  private static final int LAYOUT_ITEMSEARCHUSER = 119;

  private static final int LAYOUT_ITEMSELECTAPP = 120;

  private static final int LAYOUT_ITEMSELECTEDUSER = 121;

  private static final int LAYOUT_ITEMSETTINGVIEW = 122;

  private static final int LAYOUT_ITEMSYSTEMCHATMSG = 123;

  private static final int LAYOUT_ITEMUSERINFO = 124;

  private static final int LAYOUT_ITEMVIDEOHISTORY = 125;

  private static final int LAYOUT_ITEMVIPBANNER = 126;

  private static final int LAYOUT_ITEMVIPSUBSCRIPTION = 127;

  private static final int LAYOUT_LAYOUTAUDIOINPUT = 128;

  private static final int LAYOUT_LAYOUTAUTOHIDE = 129;

  private static final int LAYOUT_LAYOUTBILLINGDETAILVIEW = 130;

  private static final int LAYOUT_LAYOUTDEFAULTTITLE = 131;

  private static final int LAYOUT_LAYOUTFACECOVER = 132;

  private static final int LAYOUT_LAYOUTFACELOADING = 133;

  private static final int LAYOUT_LAYOUTFORWARDMSG = 134;

  private static final int LAYOUT_LAYOUTFREEMSGCOUNTREMAIN = 135;

  private static final int LAYOUT_LAYOUTHEADERDETAIL = 136;

  private static final int LAYOUT_LAYOUTINPUTUI = 137;

  private static final int LAYOUT_LAYOUTMEDIALOCKED = 138;

  private static final int LAYOUT_LAYOUTMESSAGEGIFT = 139;

  private static final int LAYOUT_LAYOUTMESSAGEVIDEOEMOJIS = 140;

  private static final int LAYOUT_LAYOUTMOCKCALLRECHARGE = 141;

  private static final int LAYOUT_LAYOUTMOCKCALLUNLOCKVOICE = 142;

  private static final int LAYOUT_LAYOUTMSGACTIONPOPUP = 143;

  private static final int LAYOUT_LAYOUTSEARCHTITLE = 144;

  private static final int LAYOUT_LAYOUTTITLEUI = 145;

  private static final int LAYOUT_POPEDITCONVERSATION = 146;

  private static final int LAYOUT_RATINGDIALOG = 147;

  private static final int LAYOUT_REMAINTIMELAYOUT = 148;

  private static final int LAYOUT_TOOLBAR = 149;

  private static final int LAYOUT_VIDEOEMOJIS = 150;

  private static final int LAYOUT_VIDEOGIFTS = 151;

  private static final int LAYOUT_VIDEOMESSAGEINPUT = 152;

  private static final int LAYOUT_VIEWALARM = 153;

  private static final int LAYOUT_VIEWASKGIFT = 154;

  private static final int LAYOUT_VIEWASKRECHARGE = 155;

  private static final int LAYOUT_VIEWCOUNTDOWN = 156;

  /**
   * 157 is both the highest internal id and the number of layouts, which is why both lookup tables
   * are created with capacity 157. A new layout would take 158. The capacities are only sizing
   * hints, so leaving them at 157 then costs one internal resize, not a wrong answer.
   */
  private static final int LAYOUT_WEBVIEWLAYOUT = 157;

  /**
   * Keys are R.layout resource ids, which are large and scattered; values are the dense internal
   * ids declared above. SparseIntArray keeps its keys sorted and finds them by binary search, so a
   * lookup among 157 entries needs at most 8 probes (2^8 = 256 ≥ 157) and boxes no Integer.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(157);

  static {
    // The static block runs once, when the class is initialized, so the table is full before any
    // method can read it. Example: R.layout.activity_first_recharge is stored with value 1, so
    // getDataBinder called with that id reaches the first case. put replaces the value of an
    // existing key, so each R.layout field appears exactly once in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.activity_first_recharge, LAYOUT_ACTIVITYFIRSTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_account_ban, LAYOUT_DIALOGACCOUNTBAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_account_info, LAYOUT_DIALOGACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_account_login, LAYOUT_DIALOGACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_base, LAYOUT_DIALOGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_block_user, LAYOUT_DIALOGBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_blur_reminder, LAYOUT_DIALOGBLURREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_clear_msg_reminder, LAYOUT_DIALOGCLEARMSGREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_confirm_pay, LAYOUT_DIALOGCONFIRMPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_delete_account_reminder, LAYOUT_DIALOGDELETEACCOUNTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_disturb_reminder, LAYOUT_DIALOGDISTURBREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_face_vip, LAYOUT_DIALOGFACEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_gender_select, LAYOUT_DIALOGGENDERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_google_pay_failed, LAYOUT_DIALOGGOOGLEPAYFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_hangup_reminder, LAYOUT_DIALOGHANGUPREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_live_quit_reminder, LAYOUT_DIALOGLIVEQUITREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_live_recharge, LAYOUT_DIALOGLIVERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_logout_reminder, LAYOUT_DIALOGLOGOUTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_more_options, LAYOUT_DIALOGMOREOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_notify_setting, LAYOUT_DIALOGNOTIFYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_payment_failed, LAYOUT_DIALOGPAYMENTFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_payment_success, LAYOUT_DIALOGPAYMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_phone_number_input, LAYOUT_DIALOGPHONENUMBERINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_pic_from, LAYOUT_DIALOGPICFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_prompt, LAYOUT_DIALOGPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_report_user, LAYOUT_DIALOGREPORTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_resub_reminder, LAYOUT_DIALOGRESUBREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_reward_coins, LAYOUT_DIALOGREWARDCOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_rules, LAYOUT_DIALOGRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_show_vip, LAYOUT_DIALOGSHOWVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_vip_quit_reminder, LAYOUT_DIALOGVIPQUITREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.dialog_vip_subscribed, LAYOUT_DIALOGVIPSUBSCRIBED);
    // footer_load_more is stored with 36. A call to getDataBinder with R.layout.footer_load_more
    // reads 36 back and reaches the case that builds LoadingBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.footer_load_more, LAYOUT_FOOTERLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_aib_ring, LAYOUT_FRAGMENTAIBRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_billing_detail, LAYOUT_FRAGMENTBILLINGDETAIL);
    // fragment_bottom_coin_store (39) and item_bottom_coin_store (79) are different resources.
    // Their ids are different keys here, so the pair of names cannot collide in the table, only in
    // a typo within a put call.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_bottom_coin_store, LAYOUT_FRAGMENTBOTTOMCOINSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_call, LAYOUT_FRAGMENTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_connecting, LAYOUT_FRAGMENTCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_conversation_list, LAYOUT_FRAGMENTCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_discovery, LAYOUT_FRAGMENTDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_emojis, LAYOUT_FRAGMENTEMOJIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_end, LAYOUT_FRAGMENTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_face, LAYOUT_FRAGMENTFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_face_ring, LAYOUT_FRAGMENTFACERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_free_coins, LAYOUT_FRAGMENTFREECOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_gifts, LAYOUT_FRAGMENTGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_live_end_recharge, LAYOUT_FRAGMENTLIVEENDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_mock_ring, LAYOUT_FRAGMENTMOCKRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_nearby, LAYOUT_FRAGMENTNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_pay_channels, LAYOUT_FRAGMENTPAYCHANNELS);
    // These two consecutive puts store 62 and 63. If both calls named the same R.layout field, the
    // second would overwrite the first and layout 62 would become unreachable. The distinct fields
    // are what keep every internal id reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_permission_dialog, LAYOUT_FRAGMENTPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_permission_settings_dialog, LAYOUT_FRAGMENTPERMISSIONSETTINGSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_ring, LAYOUT_FRAGMENTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_select_app, LAYOUT_FRAGMENTSELECTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_text_edit, LAYOUT_FRAGMENTTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_user_edit, LAYOUT_FRAGMENTUSEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_video_photo, LAYOUT_FRAGMENTVIDEOPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.fragment_vip_subscription, LAYOUT_FRAGMENTVIPSUBSCRIPTION);
    // include_empty_content gets 73. It is resolved the same way as every full-screen layout: only
    // the R.layout id and the root tag decide the binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.include_empty_content, LAYOUT_INCLUDEEMPTYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_about_us_header, LAYOUT_ITEMABOUTUSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_about_us_view, LAYOUT_ITEMABOUTUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_ad_for_chat, LAYOUT_ITEMADFORCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_anchor, LAYOUT_ITEMANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_blocked_user, LAYOUT_ITEMBLOCKEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_bottom_coin_store, LAYOUT_ITEMBOTTOMCOINSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_bottom_coin_store_first_recharge, LAYOUT_ITEMBOTTOMCOINSTOREFIRSTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_channel_country, LAYOUT_ITEMCHANNELCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_chat_msg, LAYOUT_ITEMCHATMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_coins_out, LAYOUT_ITEMCOINSOUT);
    // item_conv and item_conversation are separate keys holding 84 and 85. Swapping the two values
    // would make each layout reach the other's case, whose tag check would then throw for every
    // view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_conv, LAYOUT_ITEMCONV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_detail_banner, LAYOUT_ITEMDETAILBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_detail_media, LAYOUT_ITEMDETAILMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_discover_banner, LAYOUT_ITEMDISCOVERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_do_not_disturb_view, LAYOUT_ITEMDONOTDISTURBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_emoji, LAYOUT_ITEMEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_face, LAYOUT_ITEMFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_following, LAYOUT_ITEMFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_gift, LAYOUT_ITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_home_tab, LAYOUT_ITEMHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_live_end_first_recharge, LAYOUT_ITEMLIVEENDFIRSTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_live_end_recharge, LAYOUT_ITEMLIVEENDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_live_recharge, LAYOUT_ITEMLIVERECHARGE);
    // The key uses the same "frist" spelling as the resource, and the value 98 is the constant of
    // the same spelling, so the id and the constant refer to one layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_live_recharge_frist_recharge, LAYOUT_ITEMLIVERECHARGEFRISTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_message_anchor_info, LAYOUT_ITEMMESSAGEANCHORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_message_ask_gift, LAYOUT_ITEMMESSAGEASKGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_message_ask_recharge, LAYOUT_ITEMMESSAGEASKRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_message_audio, LAYOUT_ITEMMESSAGEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_message_base, LAYOUT_ITEMMESSAGEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_message_emoji, LAYOUT_ITEMMESSAGEEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_message_gift, LAYOUT_ITEMMESSAGEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_message_image, LAYOUT_ITEMMESSAGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_message_native_ad, LAYOUT_ITEMMESSAGENATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_message_official, LAYOUT_ITEMMESSAGEOFFICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_message_recall, LAYOUT_ITEMMESSAGERECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_message_text, LAYOUT_ITEMMESSAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_message_translate_text, LAYOUT_ITEMMESSAGETRANSLATETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_message_video_call_status, LAYOUT_ITEMMESSAGEVIDEOCALLSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_mine_vip, LAYOUT_ITEMMINEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_native_ad_for_conversation, LAYOUT_ITEMNATIVEADFORCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_nearby, LAYOUT_ITEMNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_notification_tip, LAYOUT_ITEMNOTIFICATIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_pay_channel, LAYOUT_ITEMPAYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_permission_status, LAYOUT_ITEMPERMISSIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_search_user, LAYOUT_ITEMSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_select_app, LAYOUT_ITEMSELECTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_selected_user, LAYOUT_ITEMSELECTEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_setting_view, LAYOUT_ITEMSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_system_chat_msg, LAYOUT_ITEMSYSTEMCHATMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_user_info, LAYOUT_ITEMUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_video_history, LAYOUT_ITEMVIDEOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_vip_banner, LAYOUT_ITEMVIPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.item_vip_subscription, LAYOUT_ITEMVIPSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_audio_input, LAYOUT_LAYOUTAUDIOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_auto_hide, LAYOUT_LAYOUTAUTOHIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_billing_detail_view, LAYOUT_LAYOUTBILLINGDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_default_title, LAYOUT_LAYOUTDEFAULTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_face_cover, LAYOUT_LAYOUTFACECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_face_loading, LAYOUT_LAYOUTFACELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_forward_msg, LAYOUT_LAYOUTFORWARDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_free_msg_count_remain, LAYOUT_LAYOUTFREEMSGCOUNTREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_header_detail, LAYOUT_LAYOUTHEADERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_input_ui, LAYOUT_LAYOUTINPUTUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_media_locked, LAYOUT_LAYOUTMEDIALOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_message_gift, LAYOUT_LAYOUTMESSAGEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_message_video_emojis, LAYOUT_LAYOUTMESSAGEVIDEOEMOJIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_mock_call_recharge, LAYOUT_LAYOUTMOCKCALLRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_mock_call_unlock_voice, LAYOUT_LAYOUTMOCKCALLUNLOCKVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_msg_action_popup, LAYOUT_LAYOUTMSGACTIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_search_title, LAYOUT_LAYOUTSEARCHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.layout_title_ui, LAYOUT_LAYOUTTITLEUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.pop_edit_conversation, LAYOUT_POPEDITCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.rating_dialog, LAYOUT_RATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.remain_time_layout, LAYOUT_REMAINTIMELAYOUT);
    // The toolbar resource has the shortest name in the table and maps to 149. Its tag literal
    // "layout/toolbar_0" is checked in full, just like the longer names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.video_emojis, LAYOUT_VIDEOEMOJIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.video_gifts, LAYOUT_VIDEOGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.video_message_input, LAYOUT_VIDEOMESSAGEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.view_alarm, LAYOUT_VIEWALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.view_ask_gift, LAYOUT_VIEWASKGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.view_ask_recharge, LAYOUT_VIEWASKRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.view_count_down, LAYOUT_VIEWCOUNTDOWN);
    // webview_layout is the last entry and holds 157, the highest internal id. After this line the
    // table holds exactly 157 pairs, matching the capacity it was created with.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.poly.lite.R.layout.webview_layout, LAYOUT_WEBVIEWLAYOUT);
  }

  /**
   * A fresh list holding one new mapper from the androidx base adapters library is built on every
   * call. The list is sized 1 because exactly one element is added. Because getDataBinder returns
   * null for a layout it does not know, a caller holding several mappers can try the next one on
   * the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The result comes from two steps: the R.layout id goes through INTERNAL_LAYOUT_ID_LOOKUP to an
   * internal id, then the switch picks a binding class after matching the view's tag. The method
   * returns null when the layout is not in the table, and throws when it is but the tag is missing
   * or different. Trace: layoutId = R.layout.toolbar → 149 → case LAYOUT_TOOLBAR → tag
   * "layout/toolbar_0" → new ToolbarBinding(bindingComponent, view).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For an id that no put call added, this is 0, the SparseIntArray default. An id from another
    // module's R class lands here as 0 unless it equals one of the stored keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids have a case. For an unknown layout the view is never touched, so even a
    // null view yields null. For a known layout, a null view fails at getTag below with a
    // NullPointerException.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout file the view came from. It is read once here and
      // then compared by whichever case is selected.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class, so the method
      // throws here instead of returning null as it does for unknown layouts. The caller can
      // therefore tell "not mine" from "mine but malformed".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and builds one binding class, passing along the
      // caller's component and the same view. The failure branch puts the received tag into its
      // message, so a mismatch can be traced to the layout that produced the view.
      switch(localizedLayoutId) {
        // Internal id 1. Only a root tagged "layout/activity_first_recharge_0" yields a
        // VideoPlayerBinding; any other non-null tag ends in the exception below.
        case  LAYOUT_ACTIVITYFIRSTRECHARGE: {
          // The literal is the receiver of equals, so only a String with exactly this text
          // matches. A tag of another type whose toString prints the same text still falls through
          // to the exception, and the message would then show the matching text.
          if ("layout/activity_first_recharge_0".equals(tag)) {
            return new VideoPlayerBinding(bindingComponent, view);
          }
          // This is reached for any non-null tag that differs, for instance one naming another
          // layout or carrying another suffix than _0. String concatenation renders the tag
          // through String.valueOf, so the message shows the tag's toString().
          throw new IllegalArgumentException("The tag for activity_first_recharge is invalid. Received: " + tag);
        }
        // Worked case: getDataBinder(component, view, R.layout.activity_home) reads 2 from the
        // table. With a view tagged "layout/activity_home_0" it returns a new CountDownBinding; a
        // view tagged "layout/activity_splash_0" instead throws, naming activity_home as the
        // expected layout.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new CountDownBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // Internal id 3 builds a ShimmerBinding. Like every case it returns directly, so the cases
        // never fall through into each other.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ShimmerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // The three dialog_account_* layouts (4, 5, 6) each get their own case. Their tags differ
        // only after "dialog_account_", and the full-string comparison keeps a ban, info or login
        // root from being bound as another of the three.
        case  LAYOUT_DIALOGACCOUNTBAN: {
          if ("layout/dialog_account_ban_0".equals(tag)) {
            return new ButtonTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_account_ban is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACCOUNTINFO: {
          if ("layout/dialog_account_info_0".equals(tag)) {
            return new DetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACCOUNTLOGIN: {
          if ("layout/dialog_account_login_0".equals(tag)) {
            return new FormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_account_login is invalid. Received: " + tag);
        }
        // dialog_base (7) returns FrameContainerBinding. The binding class is chosen by the
        // internal id alone, and the tag only confirms that the view really came from dialog_base.
        case  LAYOUT_DIALOGBASE: {
          if ("layout/dialog_base_0".equals(tag)) {
            return new FrameContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLOCKUSER: {
          if ("layout/dialog_block_user_0".equals(tag)) {
            return new AvatarInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_block_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLURREMINDER: {
          if ("layout/dialog_blur_reminder_0".equals(tag)) {
            return new CheckItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_blur_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLEARMSGREMINDER: {
          if ("layout/dialog_clear_msg_reminder_0".equals(tag)) {
            return new TitleBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clear_msg_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMPAY: {
          if ("layout/dialog_confirm_pay_0".equals(tag)) {
            return new StatsBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEACCOUNTREMINDER: {
          if ("layout/dialog_delete_account_reminder_0".equals(tag)) {
            return new InputFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_account_reminder is invalid. Received: " + tag);
        }
        // Internal id 13 builds a DialogDisturbReminderBinding when the tag is
        // "layout/dialog_disturb_reminder_0". The constructor receives the same bindingComponent
        // that the caller passed in, whatever it is.
        case  LAYOUT_DIALOGDISTURBREMINDER: {
          if ("layout/dialog_disturb_reminder_0".equals(tag)) {
            return new DialogDisturbReminderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_disturb_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFACEVIP: {
          if ("layout/dialog_face_vip_0".equals(tag)) {
            return new ItemInfoBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_face_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGENDERSELECT: {
          if ("layout/dialog_gender_select_0".equals(tag)) {
            return new SettingsRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gender_select is invalid. Received: " + tag);
        }
        // dialog_google_pay_failed (16) and dialog_payment_failed (23) are separate cases with
        // separate tags. A view inflated from one and passed with the other's layout id throws
        // here rather than being bound to the wrong class.
        case  LAYOUT_DIALOGGOOGLEPAYFAILED: {
          if ("layout/dialog_google_pay_failed_0".equals(tag)) {
            return new DialogGooglePayFailedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_google_pay_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHANGUPREMINDER: {
          if ("layout/dialog_hangup_reminder_0".equals(tag)) {
            return new HeaderTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hangup_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEQUITREMINDER: {
          if ("layout/dialog_live_quit_reminder_0".equals(tag)) {
            return new DialogLiveQuitReminderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_quit_reminder is invalid. Received: " + tag);
        }
        // Internal id 19 maps dialog_live_recharge to ListPanelBinding. The tag literal must match
        // the layout file name plus "_0", because LayoutTagMap stores the same string for the same
        // id.
        case  LAYOUT_DIALOGLIVERECHARGE: {
          if ("layout/dialog_live_recharge_0".equals(tag)) {
            return new ListPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUTREMINDER: {
          if ("layout/dialog_logout_reminder_0".equals(tag)) {
            return new TitleTextsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOREOPTIONS: {
          if ("layout/dialog_more_options_0".equals(tag)) {
            return new TitleBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_more_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFYSETTING: {
          if ("layout/dialog_notify_setting_0".equals(tag)) {
            return new DialogNotifySettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notify_setting is invalid. Received: " + tag);
        }
        // Internal id 23 returns TitleBarBindingImpl, a different class from the TitleBarBinding
        // returned for dialog_clear_msg_reminder (10). The two names must not be swapped when
        // editing either case.
        case  LAYOUT_DIALOGPAYMENTFAILED: {
          if ("layout/dialog_payment_failed_0".equals(tag)) {
            return new TitleBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payment_failed is invalid. Received: " + tag);
        }
        // dialog_payment_success is 24. Only the "_0" tag is accepted, so a root carrying any
        // other suffix for this layout throws.
        case  LAYOUT_DIALOGPAYMENTSUCCESS: {
          if ("layout/dialog_payment_success_0".equals(tag)) {
            return new DialogPaymentSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payment_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHONENUMBERINPUT: {
          if ("layout/dialog_phone_number_input_0".equals(tag)) {
            return new DialogPhoneNumberInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_phone_number_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICFROM: {
          if ("layout/dialog_pic_from_0".equals(tag)) {
            return new ProfileCardBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pic_from is invalid. Received: " + tag);
        }
        // Internal id 27 returns a DialogProgressBinding. A null tag never gets this far, because
        // the check before the switch throws first.
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROMPT: {
          if ("layout/dialog_prompt_0".equals(tag)) {
            return new ScrollContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORTUSER: {
          if ("layout/dialog_report_user_0".equals(tag)) {
            return new ItemDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESUBREMINDER: {
          if ("layout/dialog_resub_reminder_0".equals(tag)) {
            return new DialogResubReminderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_resub_reminder is invalid. Received: " + tag);
        }
        // dialog_reward_coins (31) builds ImageTextBinding5. That class differs from
        // ImageTextBinding2 (item_home_tab) and ImageTextBindingImpl
        // (layout_free_msg_count_remain), so the suffix decides which binding the layout gets.
        case  LAYOUT_DIALOGREWARDCOINS: {
          if ("layout/dialog_reward_coins_0".equals(tag)) {
            return new ImageTextBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_coins is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRULES: {
          if ("layout/dialog_rules_0".equals(tag)) {
            return new ProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWVIP: {
          if ("layout/dialog_show_vip_0".equals(tag)) {
            return new OverlayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_vip is invalid. Received: " + tag);
        }
        // dialog_vip_quit_reminder (34) and dialog_vip_subscribed (35) sit next to each other and
        // differ after "dialog_vip_". Exact matching keeps one's root from being bound as the
        // other.
        case  LAYOUT_DIALOGVIPQUITREMINDER: {
          if ("layout/dialog_vip_quit_reminder_0".equals(tag)) {
            return new TextGroupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_quit_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPSUBSCRIBED: {
          if ("layout/dialog_vip_subscribed_0".equals(tag)) {
            return new DialogVipSubscribedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_subscribed is invalid. Received: " + tag);
        }
        // Internal id 36, the first non-dialog layout in the alphabetical run, builds
        // LoadingBindingImpl when tagged "layout/footer_load_more_0".
        case  LAYOUT_FOOTERLOADMORE: {
          if ("layout/footer_load_more_0".equals(tag)) {
            return new LoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for footer_load_more is invalid. Received: " + tag);
        }
        // fragment_aib_ring (37), fragment_face_ring (51), fragment_mock_ring (59) and
        // fragment_ring (64) all end in "ring". Because equals compares the whole string,
        // "layout/fragment_ring_0" matches only case 64 and never one of the others.
        case  LAYOUT_FRAGMENTAIBRING: {
          if ("layout/fragment_aib_ring_0".equals(tag)) {
            return new FragmentAibRingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aib_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGDETAIL: {
          if ("layout/fragment_billing_detail_0".equals(tag)) {
            return new FragmentBillingDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMCOINSTORE: {
          if ("layout/fragment_bottom_coin_store_0".equals(tag)) {
            return new RecyclerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_coin_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALL: {
          if ("layout/fragment_call_0".equals(tag)) {
            return new FragmentCallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call is invalid. Received: " + tag);
        }
        // Internal id 41 maps fragment_chat to ChatPanelBinding. The returned object wraps the
        // view that was passed in; nothing is inflated here.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new ChatPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTING: {
          if ("layout/fragment_connecting_0".equals(tag)) {
            return new FragmentConnectingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connecting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new FragmentContactUsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        // fragment_conversation (44) builds LiveStreamBinding, and fragment_conversation_list (45)
        // builds RefreshListBinding. Passing a conversation_list root with the conversation layout
        // id throws, since the tag compared here lacks "_list".
        case  LAYOUT_FRAGMENTCONVERSATION: {
          if ("layout/fragment_conversation_0".equals(tag)) {
            return new LiveStreamBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATIONLIST: {
          if ("layout/fragment_conversation_list_0".equals(tag)) {
            return new RefreshListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAIL: {
          if ("layout/fragment_detail_0".equals(tag)) {
            return new ProfileDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVERY: {
          if ("layout/fragment_discovery_0".equals(tag)) {
            return new FragmentDiscoveryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOJIS: {
          if ("layout/fragment_emojis_0".equals(tag)) {
            return new ViewPagerIndicatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emojis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEND: {
          if ("layout/fragment_end_0".equals(tag)) {
            return new ButtonPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_end is invalid. Received: " + tag);
        }
        // fragment_face (50) returns FaceVideoBindingImpl, and the next case, fragment_face_ring
        // (51), returns FragmentFaceRingBinding. Only the tag's full text separates the two roots.
        case  LAYOUT_FRAGMENTFACE: {
          if ("layout/fragment_face_0".equals(tag)) {
            return new FaceVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_face is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACERING: {
          if ("layout/fragment_face_ring_0".equals(tag)) {
            return new FragmentFaceRingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_face_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREECOINS: {
          if ("layout/fragment_free_coins_0".equals(tag)) {
            return new ToolbarBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_coins is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTS: {
          if ("layout/fragment_gifts_0".equals(tag)) {
            return new BannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gifts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGE: {
          if ("layout/fragment_image_0".equals(tag)) {
            return new FragmentImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        }
        // Internal id 55 builds ListItemBinding2 for fragment_live_end_recharge. Its item-level
        // counterparts, item_live_end_recharge (96) and item_live_end_first_recharge (95), are
        // handled by their own cases further down.
        case  LAYOUT_FRAGMENTLIVEENDRECHARGE: {
          if ("layout/fragment_live_end_recharge_0".equals(tag)) {
            return new ListItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_end_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new SettingsFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new TabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new ScrollDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOCKRING: {
          if ("layout/fragment_mock_ring_0".equals(tag)) {
            return new FragmentMockRingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mock_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARBY: {
          if ("layout/fragment_nearby_0".equals(tag)) {
            return new ProfileCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nearby is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYCHANNELS: {
          if ("layout/fragment_pay_channels_0".equals(tag)) {
            return new FragmentPayChannelsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_channels is invalid. Received: " + tag);
        }
        // fragment_permission_dialog (62) returns FragmentPermissionDialogBinding, and the next
        // case (63) returns ListPanelBinding2 for the settings variant. The ids and tags of the
        // two are set side by side, so an edit to one should be checked against the other.
        case  LAYOUT_FRAGMENTPERMISSIONDIALOG: {
          if ("layout/fragment_permission_dialog_0".equals(tag)) {
            return new FragmentPermissionDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONSETTINGSDIALOG: {
          if ("layout/fragment_permission_settings_dialog_0".equals(tag)) {
            return new ListPanelBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_settings_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRING: {
          if ("layout/fragment_ring_0".equals(tag)) {
            return new FragmentRingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTAPP: {
          if ("layout/fragment_select_app_0".equals(tag)) {
            return new ListSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new ToolbarRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTEDIT: {
          if ("layout/fragment_text_edit_0".equals(tag)) {
            return new SearchBarBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSEREDIT: {
          if ("layout/fragment_user_edit_0".equals(tag)) {
            return new FragmentUserEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_edit is invalid. Received: " + tag);
        }
        // Three neighbouring cases, 69, 70 and 71, map fragment_video, fragment_video_photo and
        // fragment_videos to VideoPlayerBinding3, BannerBinding and RecyclerTextBindingImpl. A tag
        // of "layout/fragment_videos_0" reaches only the third.
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new VideoPlayerBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPHOTO: {
          if ("layout/fragment_video_photo_0".equals(tag)) {
            return new BannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOS: {
          if ("layout/fragment_videos_0".equals(tag)) {
            return new RecyclerTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
        }
        // fragment_vip_subscription (72) builds HomePageBindingImpl. The item_vip_subscription
        // layout (127) is a separate resource with its own case.
        case  LAYOUT_FRAGMENTVIPSUBSCRIPTION: {
          if ("layout/fragment_vip_subscription_0".equals(tag)) {
            return new HomePageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_subscription is invalid. Received: " + tag);
        }
        // Internal id 73 builds IncludeEmptyContentBinding. Layouts that are reused elsewhere
        // still go through the same root-tag check when bound on their own.
        case  LAYOUT_INCLUDEEMPTYCONTENT: {
          if ("layout/include_empty_content_0".equals(tag)) {
            return new IncludeEmptyContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_empty_content is invalid. Received: " + tag);
        }
        // item_about_us_header (74) and item_about_us_view (75) return ItemAboutUsHeaderBinding
        // and IconTitleBindingImpl. Each accepts only the tag carrying its own file name.
        case  LAYOUT_ITEMABOUTUSHEADER: {
          if ("layout/item_about_us_header_0".equals(tag)) {
            return new ItemAboutUsHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_about_us_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMABOUTUSVIEW: {
          if ("layout/item_about_us_view_0".equals(tag)) {
            return new IconTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_about_us_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADFORCHAT: {
          if ("layout/item_ad_for_chat_0".equals(tag)) {
            return new ItemAdForChatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_for_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANCHOR: {
          if ("layout/item_anchor_0".equals(tag)) {
            return new ItemAnchorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKEDUSER: {
          if ("layout/item_blocked_user_0".equals(tag)) {
            return new ItemBlockedUserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_blocked_user is invalid. Received: " + tag);
        }
        // item_bottom_coin_store (79) builds GuidedTextBindingImpl, and
        // item_bottom_coin_store_first_recharge (80) builds CountdownPanelBinding. The longer tag
        // does not satisfy the shorter one's check, because the comparison is not a prefix test.
        case  LAYOUT_ITEMBOTTOMCOINSTORE: {
          if ("layout/item_bottom_coin_store_0".equals(tag)) {
            return new GuidedTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_coin_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMCOINSTOREFIRSTRECHARGE: {
          if ("layout/item_bottom_coin_store_first_recharge_0".equals(tag)) {
            return new CountdownPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_coin_store_first_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELCOUNTRY: {
          if ("layout/item_channel_country_0".equals(tag)) {
            return new ItemChannelCountryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMSG: {
          if ("layout/item_chat_msg_0".equals(tag)) {
            return new ItemChatMsgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOINSOUT: {
          if ("layout/item_coins_out_0".equals(tag)) {
            return new ItemCoinsOutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_coins_out is invalid. Received: " + tag);
        }
        // item_conv (84) builds TitleSubtitleBinding, and the next case, item_conversation (85),
        // builds ItemConversationBinding. Trace: layoutId R.layout.item_conv with a view tagged
        // "layout/item_conversation_0" reaches this case and throws, naming item_conv.
        case  LAYOUT_ITEMCONV: {
          if ("layout/item_conv_0".equals(tag)) {
            return new TitleSubtitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_conv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATION: {
          if ("layout/item_conversation_0".equals(tag)) {
            return new ItemConversationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILBANNER: {
          if ("layout/item_detail_banner_0".equals(tag)) {
            return new ItemDetailBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILMEDIA: {
          if ("layout/item_detail_media_0".equals(tag)) {
            return new ImageItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERBANNER: {
          if ("layout/item_discover_banner_0".equals(tag)) {
            return new GiftPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDONOTDISTURBVIEW: {
          if ("layout/item_do_not_disturb_view_0".equals(tag)) {
            return new ItemDoNotDisturbViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_do_not_disturb_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOJI: {
          if ("layout/item_emoji_0".equals(tag)) {
            return new ItemEmojiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACE: {
          if ("layout/item_face_0".equals(tag)) {
            return new ContentPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWING: {
          if ("layout/item_following_0".equals(tag)) {
            return new ProfileBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_following is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFT: {
          if ("layout/item_gift_0".equals(tag)) {
            return new LoadingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
        }
        // Internal id 94 maps item_home_tab to ImageTextBinding2. Like every case it requires the
        // exact "_0" tag, so the check covers the whole tag text, suffix included.
        case  LAYOUT_ITEMHOMETAB: {
          if ("layout/item_home_tab_0".equals(tag)) {
            return new ImageTextBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEENDFIRSTRECHARGE: {
          if ("layout/item_live_end_first_recharge_0".equals(tag)) {
            return new ItemLiveEndFirstRechargeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_end_first_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEENDRECHARGE: {
          if ("layout/item_live_end_recharge_0".equals(tag)) {
            return new ItemLiveEndRechargeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_end_recharge is invalid. Received: " + tag);
        }
        // item_live_recharge (97) builds BarrierBindingImpl, and item_live_recharge_frist_recharge
        // (98) builds ItemLiveRechargeFristRechargeBinding. The second tag keeps the resource's
        // "frist" spelling, which the comparison requires letter for letter.
        case  LAYOUT_ITEMLIVERECHARGE: {
          if ("layout/item_live_recharge_0".equals(tag)) {
            return new BarrierBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVERECHARGEFRISTRECHARGE: {
          if ("layout/item_live_recharge_frist_recharge_0".equals(tag)) {
            return new ItemLiveRechargeFristRechargeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_recharge_frist_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEANCHORINFO: {
          if ("layout/item_message_anchor_info_0".equals(tag)) {
            return new ItemMessageAnchorInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_anchor_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEASKGIFT: {
          if ("layout/item_message_ask_gift_0".equals(tag)) {
            return new ItemMessageAskGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_ask_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEASKRECHARGE: {
          if ("layout/item_message_ask_recharge_0".equals(tag)) {
            return new ProfileInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_ask_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEAUDIO: {
          if ("layout/item_message_audio_0".equals(tag)) {
            return new UnreadItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_audio is invalid. Received: " + tag);
        }
        // item_message_base (103) returns PosterBindingImpl. The other item_message_* cases from
        // 99 to 112 each stand alone; none of them falls back to this base case when its own tag
        // does not match.
        case  LAYOUT_ITEMMESSAGEBASE: {
          if ("layout/item_message_base_0".equals(tag)) {
            return new PosterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEEMOJI: {
          if ("layout/item_message_emoji_0".equals(tag)) {
            return new ItemMessageEmojiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEGIFT: {
          if ("layout/item_message_gift_0".equals(tag)) {
            return new ItemMessageGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEIMAGE: {
          if ("layout/item_message_image_0".equals(tag)) {
            return new ImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_image is invalid. Received: " + tag);
        }
        // item_message_native_ad (107) returns FrameBinding, while item_native_ad_for_conversation
        // (114) returns ItemNativeAdForConversationBinding. The two ad layouts never share a case.
        case  LAYOUT_ITEMMESSAGENATIVEAD: {
          if ("layout/item_message_native_ad_0".equals(tag)) {
            return new FrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEOFFICIAL: {
          if ("layout/item_message_official_0".equals(tag)) {
            return new ItemMessageOfficialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_official is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGERECALL: {
          if ("layout/item_message_recall_0".equals(tag)) {
            return new ItemMessageRecallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_recall is invalid. Received: " + tag);
        }
        // item_message_text (110) and item_message_translate_text (111) are adjacent cases with
        // different classes. A root tagged "layout/item_message_translate_text_0" passed with the
        // plain-text id throws here.
        case  LAYOUT_ITEMMESSAGETEXT: {
          if ("layout/item_message_text_0".equals(tag)) {
            return new ItemMessageTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGETRANSLATETEXT: {
          if ("layout/item_message_translate_text_0".equals(tag)) {
            return new TwoTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_translate_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEVIDEOCALLSTATUS: {
          if ("layout/item_message_video_call_status_0".equals(tag)) {
            return new ItemMessageVideoCallStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_video_call_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEVIP: {
          if ("layout/item_mine_vip_0".equals(tag)) {
            return new ItemMineVipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATIVEADFORCONVERSATION: {
          if ("layout/item_native_ad_for_conversation_0".equals(tag)) {
            return new ItemNativeAdForConversationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_native_ad_for_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEARBY: {
          if ("layout/item_nearby_0".equals(tag)) {
            return new AvatarItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONTIP: {
          if ("layout/item_notification_tip_0".equals(tag)) {
            return new ItemNotificationTipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYCHANNEL: {
          if ("layout/item_pay_channel_0".equals(tag)) {
            return new ItemPayChannelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSIONSTATUS: {
          if ("layout/item_permission_status_0".equals(tag)) {
            return new ItemPermissionStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_permission_status is invalid. Received: " + tag);
        }
        // item_search_user (119) builds ImageLottieBinding, and item_selected_user (121) builds
        // TitleBindingImpl. Both end in "_user" but differ earlier in the tag, so neither check
        // accepts the other's root.
        case  LAYOUT_ITEMSEARCHUSER: {
          if ("layout/item_search_user_0".equals(tag)) {
            return new ImageLottieBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTAPP: {
          if ("layout/item_select_app_0".equals(tag)) {
            return new ItemSelectAppBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_app is invalid. Received: " + tag);
        }
        // Internal id 121 returns TitleBindingImpl, a different class from TitleBindingImpl2
        // returned for dialog_more_options (21).
        case  LAYOUT_ITEMSELECTEDUSER: {
          if ("layout/item_selected_user_0".equals(tag)) {
            return new TitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGVIEW: {
          if ("layout/item_setting_view_0".equals(tag)) {
            return new TitleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMCHATMSG: {
          if ("layout/item_system_chat_msg_0".equals(tag)) {
            return new SingleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_system_chat_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERINFO: {
          if ("layout/item_user_info_0".equals(tag)) {
            return new ItemUserInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOHISTORY: {
          if ("layout/item_video_history_0".equals(tag)) {
            return new ItemVideoHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_video_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPBANNER: {
          if ("layout/item_vip_banner_0".equals(tag)) {
            return new ItemVipBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPSUBSCRIPTION: {
          if ("layout/item_vip_subscription_0".equals(tag)) {
            return new ItemVipSubscriptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_subscription is invalid. Received: " + tag);
        }
        // For file names that begin with "layout_", the tag reads "layout/layout_audio_input_0":
        // the first "layout/" is the fixed prefix and the second is part of the file name. Both
        // must be present for the match.
        case  LAYOUT_LAYOUTAUDIOINPUT: {
          if ("layout/layout_audio_input_0".equals(tag)) {
            return new LayoutAudioInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_audio_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUTOHIDE: {
          if ("layout/layout_auto_hide_0".equals(tag)) {
            return new LayoutAutoHideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_hide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBILLINGDETAILVIEW: {
          if ("layout/layout_billing_detail_view_0".equals(tag)) {
            return new LayoutBillingDetailViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_billing_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEFAULTTITLE: {
          if ("layout/layout_default_title_0".equals(tag)) {
            return new LayoutDefaultTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_title is invalid. Received: " + tag);
        }
        // layout_face_cover (132) builds HomeHeaderBinding, and layout_face_loading (133) builds
        // PhotoPreviewBinding2. The class returned depends only on which of the two cases the
        // layout id selects.
        case  LAYOUT_LAYOUTFACECOVER: {
          if ("layout/layout_face_cover_0".equals(tag)) {
            return new HomeHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_face_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFACELOADING: {
          if ("layout/layout_face_loading_0".equals(tag)) {
            return new PhotoPreviewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_face_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORWARDMSG: {
          if ("layout/layout_forward_msg_0".equals(tag)) {
            return new RecyclerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_forward_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFREEMSGCOUNTREMAIN: {
          if ("layout/layout_free_msg_count_remain_0".equals(tag)) {
            return new ImageTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_free_msg_count_remain is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERDETAIL: {
          if ("layout/layout_header_detail_0".equals(tag)) {
            return new DetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINPUTUI: {
          if ("layout/layout_input_ui_0".equals(tag)) {
            return new LayoutInputUiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_input_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEDIALOCKED: {
          if ("layout/layout_media_locked_0".equals(tag)) {
            return new LayoutMediaLockedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_media_locked is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMESSAGEGIFT: {
          if ("layout/layout_message_gift_0".equals(tag)) {
            return new LayoutMessageGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_message_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMESSAGEVIDEOEMOJIS: {
          if ("layout/layout_message_video_emojis_0".equals(tag)) {
            return new LayoutMessageVideoEmojisBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_message_video_emojis is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOCKCALLRECHARGE: {
          if ("layout/layout_mock_call_recharge_0".equals(tag)) {
            return new LayoutMockCallRechargeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_mock_call_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOCKCALLUNLOCKVOICE: {
          if ("layout/layout_mock_call_unlock_voice_0".equals(tag)) {
            return new LayoutMockCallUnlockVoiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_mock_call_unlock_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMSGACTIONPOPUP: {
          if ("layout/layout_msg_action_popup_0".equals(tag)) {
            return new LayoutMsgActionPopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_msg_action_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHTITLE: {
          if ("layout/layout_search_title_0".equals(tag)) {
            return new LayoutSearchTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_title is invalid. Received: " + tag);
        }
        // Internal id 145 maps layout_title_ui to ActionRowBinding. The tag again carries the
        // doubled "layout/layout_" start.
        case  LAYOUT_LAYOUTTITLEUI: {
          if ("layout/layout_title_ui_0".equals(tag)) {
            return new ActionRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_POPEDITCONVERSATION: {
          if ("layout/pop_edit_conversation_0".equals(tag)) {
            return new PopEditConversationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_edit_conversation is invalid. Received: " + tag);
        }
        // rating_dialog (147) builds EditFormBinding. Its tag is "layout/rating_dialog_0", which
        // follows the same prefix-plus-name-plus-"_0" pattern as every other case.
        case  LAYOUT_RATINGDIALOG: {
          if ("layout/rating_dialog_0".equals(tag)) {
            return new EditFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rating_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_REMAINTIMELAYOUT: {
          if ("layout/remain_time_layout_0".equals(tag)) {
            return new LiveProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for remain_time_layout is invalid. Received: " + tag);
        }
        // Internal id 149, the shortest layout name, returns ToolbarBinding. Its tag is
        // "layout/toolbar_0", and ToolbarBinding2 belongs to fragment_free_coins, not to this
        // layout.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOEMOJIS: {
          if ("layout/video_emojis_0".equals(tag)) {
            return new VideoEmojisBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_emojis is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOGIFTS: {
          if ("layout/video_gifts_0".equals(tag)) {
            return new VideoGiftsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_gifts is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOMESSAGEINPUT: {
          if ("layout/video_message_input_0".equals(tag)) {
            return new VideoMessageInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_message_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWALARM: {
          if ("layout/view_alarm_0".equals(tag)) {
            return new ViewAlarmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASKGIFT: {
          if ("layout/view_ask_gift_0".equals(tag)) {
            return new ViewAskGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_ask_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASKRECHARGE: {
          if ("layout/view_ask_recharge_0".equals(tag)) {
            return new ViewAskRechargeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_ask_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOUNTDOWN: {
          if ("layout/view_count_down_0".equals(tag)) {
            return new ViewCountDownBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_count_down is invalid. Received: " + tag);
        }
        // Internal id 157, the last case, builds WebviewLayoutBinding. Its tag must read
        // "layout/webview_layout_0", the same key LayoutTagMap stores for this layout.
        case  LAYOUT_WEBVIEWLAYOUT: {
          if ("layout/webview_layout_0".equals(tag)) {
            return new WebviewLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for webview_layout is invalid. Received: " + tag);
        }
        // A positive internal id with no case yields null, the same answer as an unknown layout
        // id, rather than an exception.
        default: {
          return null;
        }
      }
    }
    // This is reached when the table returned 0, meaning the layout id was never put in
    // INTERNAL_LAYOUT_ID_LOOKUP. The view is not inspected on this path.
    return null;
  }

  /**
   * This overload takes several root views instead of one. It rejects null or empty input, checks
   * that the first view of a known layout has a tag, and then returns null for every layout id, so
   * a binding is only ever built by the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning early here means views[0] below is never read from an empty or null array.
    // Example: an empty array with R.layout.toolbar returns null without consulting the table.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup is the same as in the single-view overload, so 0 again means the layout is
    // unknown here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; any further views in the array are not examined. A
      // known layout whose first root has no tag throws, exactly as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether the layout is known or not.
    return null;
  }

  /**
   * Any id other than 0, negative ids included, yields null, so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No layout here declares a variable: BR holds only _all, at 0.
    return localId == 0 ? "_all" : null;
  }

  /**
   * This is the inverse of the tag checks in getDataBinder: a root tag string becomes its R.layout
   * id, or 0 for a null or unknown tag. Trace: "layout/dialog_rules_0" → R.layout.dialog_rules.
   * Passing that id to getDataBinder with a view tagged the same reaches case 32 and builds
   * ProfileBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is touched means a null tag never forces LayoutTagMap to
    // initialize. The answer is 0 either way, since the map holds no null key.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagMap runs its static initializer, so the 157-entry map is built
    // on the first non-null tag rather than when the outer class loads. The JVM performs class
    // initialization once under a lock, so concurrent first calls all see the complete map.
    Integer tmpVal = LayoutTagMap.layoutIdByTag.get(tag);
    // The Integer is unboxed only when non-null. 0 works as "not found" because Android never
    // assigns 0 as a resource id. Keys must match exactly: "layout/toolbar_1" or
    // "Layout/toolbar_0" both give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The holder class keeps the string table out of the outer class's own initialization, so code
   * that only calls getDataBinder never builds it. The class is private, so getLayoutId is the
   * only code here that reads it.
   */
  private static class LayoutTagMap {
    /**
     * HashMap rounds the requested 157 up to 256 buckets. With the default load factor of 0.75 its
     * resize threshold is 192, which is above 157, so filling the map below never triggers a
     * resize.
     */
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(157);
    static {
      // Each key repeats the literal the matching case compares against, and each value is the
      // same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. The chain therefore holds end
      // to end: "layout/activity_first_recharge_0" → R.layout.activity_first_recharge → internal
      // id 1 → VideoPlayerBinding.
      layoutIdByTag.put("layout/activity_first_recharge_0", com.poly.lite.R.layout.activity_first_recharge);
      layoutIdByTag.put("layout/activity_home_0", com.poly.lite.R.layout.activity_home);
      layoutIdByTag.put("layout/activity_splash_0", com.poly.lite.R.layout.activity_splash);
      layoutIdByTag.put("layout/dialog_account_ban_0", com.poly.lite.R.layout.dialog_account_ban);
      layoutIdByTag.put("layout/dialog_account_info_0", com.poly.lite.R.layout.dialog_account_info);
      layoutIdByTag.put("layout/dialog_account_login_0", com.poly.lite.R.layout.dialog_account_login);
      layoutIdByTag.put("layout/dialog_base_0", com.poly.lite.R.layout.dialog_base);
      layoutIdByTag.put("layout/dialog_block_user_0", com.poly.lite.R.layout.dialog_block_user);
      layoutIdByTag.put("layout/dialog_blur_reminder_0", com.poly.lite.R.layout.dialog_blur_reminder);
      layoutIdByTag.put("layout/dialog_clear_msg_reminder_0", com.poly.lite.R.layout.dialog_clear_msg_reminder);
      layoutIdByTag.put("layout/dialog_confirm_pay_0", com.poly.lite.R.layout.dialog_confirm_pay);
      layoutIdByTag.put("layout/dialog_delete_account_reminder_0", com.poly.lite.R.layout.dialog_delete_account_reminder);
      layoutIdByTag.put("layout/dialog_disturb_reminder_0", com.poly.lite.R.layout.dialog_disturb_reminder);
      layoutIdByTag.put("layout/dialog_face_vip_0", com.poly.lite.R.layout.dialog_face_vip);
      layoutIdByTag.put("layout/dialog_gender_select_0", com.poly.lite.R.layout.dialog_gender_select);
      layoutIdByTag.put("layout/dialog_google_pay_failed_0", com.poly.lite.R.layout.dialog_google_pay_failed);
      layoutIdByTag.put("layout/dialog_hangup_reminder_0", com.poly.lite.R.layout.dialog_hangup_reminder);
      layoutIdByTag.put("layout/dialog_live_quit_reminder_0", com.poly.lite.R.layout.dialog_live_quit_reminder);
      layoutIdByTag.put("layout/dialog_live_recharge_0", com.poly.lite.R.layout.dialog_live_recharge);
      layoutIdByTag.put("layout/dialog_logout_reminder_0", com.poly.lite.R.layout.dialog_logout_reminder);
      layoutIdByTag.put("layout/dialog_more_options_0", com.poly.lite.R.layout.dialog_more_options);
      layoutIdByTag.put("layout/dialog_notify_setting_0", com.poly.lite.R.layout.dialog_notify_setting);
      layoutIdByTag.put("layout/dialog_payment_failed_0", com.poly.lite.R.layout.dialog_payment_failed);
      layoutIdByTag.put("layout/dialog_payment_success_0", com.poly.lite.R.layout.dialog_payment_success);
      layoutIdByTag.put("layout/dialog_phone_number_input_0", com.poly.lite.R.layout.dialog_phone_number_input);
      layoutIdByTag.put("layout/dialog_pic_from_0", com.poly.lite.R.layout.dialog_pic_from);
      layoutIdByTag.put("layout/dialog_progress_0", com.poly.lite.R.layout.dialog_progress);
      layoutIdByTag.put("layout/dialog_prompt_0", com.poly.lite.R.layout.dialog_prompt);
      layoutIdByTag.put("layout/dialog_report_user_0", com.poly.lite.R.layout.dialog_report_user);
      layoutIdByTag.put("layout/dialog_resub_reminder_0", com.poly.lite.R.layout.dialog_resub_reminder);
      layoutIdByTag.put("layout/dialog_reward_coins_0", com.poly.lite.R.layout.dialog_reward_coins);
      layoutIdByTag.put("layout/dialog_rules_0", com.poly.lite.R.layout.dialog_rules);
      layoutIdByTag.put("layout/dialog_show_vip_0", com.poly.lite.R.layout.dialog_show_vip);
      layoutIdByTag.put("layout/dialog_vip_quit_reminder_0", com.poly.lite.R.layout.dialog_vip_quit_reminder);
      layoutIdByTag.put("layout/dialog_vip_subscribed_0", com.poly.lite.R.layout.dialog_vip_subscribed);
      layoutIdByTag.put("layout/footer_load_more_0", com.poly.lite.R.layout.footer_load_more);
      layoutIdByTag.put("layout/fragment_aib_ring_0", com.poly.lite.R.layout.fragment_aib_ring);
      layoutIdByTag.put("layout/fragment_billing_detail_0", com.poly.lite.R.layout.fragment_billing_detail);
      layoutIdByTag.put("layout/fragment_bottom_coin_store_0", com.poly.lite.R.layout.fragment_bottom_coin_store);
      layoutIdByTag.put("layout/fragment_call_0", com.poly.lite.R.layout.fragment_call);
      layoutIdByTag.put("layout/fragment_chat_0", com.poly.lite.R.layout.fragment_chat);
      layoutIdByTag.put("layout/fragment_connecting_0", com.poly.lite.R.layout.fragment_connecting);
      layoutIdByTag.put("layout/fragment_contact_us_0", com.poly.lite.R.layout.fragment_contact_us);
      layoutIdByTag.put("layout/fragment_conversation_0", com.poly.lite.R.layout.fragment_conversation);
      layoutIdByTag.put("layout/fragment_conversation_list_0", com.poly.lite.R.layout.fragment_conversation_list);
      layoutIdByTag.put("layout/fragment_detail_0", com.poly.lite.R.layout.fragment_detail);
      layoutIdByTag.put("layout/fragment_discovery_0", com.poly.lite.R.layout.fragment_discovery);
      layoutIdByTag.put("layout/fragment_emojis_0", com.poly.lite.R.layout.fragment_emojis);
      layoutIdByTag.put("layout/fragment_end_0", com.poly.lite.R.layout.fragment_end);
      layoutIdByTag.put("layout/fragment_face_0", com.poly.lite.R.layout.fragment_face);
      layoutIdByTag.put("layout/fragment_face_ring_0", com.poly.lite.R.layout.fragment_face_ring);
      layoutIdByTag.put("layout/fragment_free_coins_0", com.poly.lite.R.layout.fragment_free_coins);
      layoutIdByTag.put("layout/fragment_gifts_0", com.poly.lite.R.layout.fragment_gifts);
      layoutIdByTag.put("layout/fragment_image_0", com.poly.lite.R.layout.fragment_image);
      layoutIdByTag.put("layout/fragment_live_end_recharge_0", com.poly.lite.R.layout.fragment_live_end_recharge);
      layoutIdByTag.put("layout/fragment_login_0", com.poly.lite.R.layout.fragment_login);
      layoutIdByTag.put("layout/fragment_message_0", com.poly.lite.R.layout.fragment_message);
      layoutIdByTag.put("layout/fragment_mine_0", com.poly.lite.R.layout.fragment_mine);
      layoutIdByTag.put("layout/fragment_mock_ring_0", com.poly.lite.R.layout.fragment_mock_ring);
      layoutIdByTag.put("layout/fragment_nearby_0", com.poly.lite.R.layout.fragment_nearby);
      layoutIdByTag.put("layout/fragment_pay_channels_0", com.poly.lite.R.layout.fragment_pay_channels);
      layoutIdByTag.put("layout/fragment_permission_dialog_0", com.poly.lite.R.layout.fragment_permission_dialog);
      layoutIdByTag.put("layout/fragment_permission_settings_dialog_0", com.poly.lite.R.layout.fragment_permission_settings_dialog);
      layoutIdByTag.put("layout/fragment_ring_0", com.poly.lite.R.layout.fragment_ring);
      layoutIdByTag.put("layout/fragment_select_app_0", com.poly.lite.R.layout.fragment_select_app);
      layoutIdByTag.put("layout/fragment_setting_0", com.poly.lite.R.layout.fragment_setting);
      layoutIdByTag.put("layout/fragment_text_edit_0", com.poly.lite.R.layout.fragment_text_edit);
      layoutIdByTag.put("layout/fragment_user_edit_0", com.poly.lite.R.layout.fragment_user_edit);
      layoutIdByTag.put("layout/fragment_video_0", com.poly.lite.R.layout.fragment_video);
      layoutIdByTag.put("layout/fragment_video_photo_0", com.poly.lite.R.layout.fragment_video_photo);
      layoutIdByTag.put("layout/fragment_videos_0", com.poly.lite.R.layout.fragment_videos);
      layoutIdByTag.put("layout/fragment_vip_subscription_0", com.poly.lite.R.layout.fragment_vip_subscription);
      layoutIdByTag.put("layout/include_empty_content_0", com.poly.lite.R.layout.include_empty_content);
      layoutIdByTag.put("layout/item_about_us_header_0", com.poly.lite.R.layout.item_about_us_header);
      layoutIdByTag.put("layout/item_about_us_view_0", com.poly.lite.R.layout.item_about_us_view);
      layoutIdByTag.put("layout/item_ad_for_chat_0", com.poly.lite.R.layout.item_ad_for_chat);
      layoutIdByTag.put("layout/item_anchor_0", com.poly.lite.R.layout.item_anchor);
      layoutIdByTag.put("layout/item_blocked_user_0", com.poly.lite.R.layout.item_blocked_user);
      layoutIdByTag.put("layout/item_bottom_coin_store_0", com.poly.lite.R.layout.item_bottom_coin_store);
      layoutIdByTag.put("layout/item_bottom_coin_store_first_recharge_0", com.poly.lite.R.layout.item_bottom_coin_store_first_recharge);
      layoutIdByTag.put("layout/item_channel_country_0", com.poly.lite.R.layout.item_channel_country);
      layoutIdByTag.put("layout/item_chat_msg_0", com.poly.lite.R.layout.item_chat_msg);
      layoutIdByTag.put("layout/item_coins_out_0", com.poly.lite.R.layout.item_coins_out);
      // item_conv and item_conversation get separate keys. A HashMap key is matched by its whole
      // string, so "layout/item_conv_0" never returns the item_conversation id.
      layoutIdByTag.put("layout/item_conv_0", com.poly.lite.R.layout.item_conv);
      layoutIdByTag.put("layout/item_conversation_0", com.poly.lite.R.layout.item_conversation);
      layoutIdByTag.put("layout/item_detail_banner_0", com.poly.lite.R.layout.item_detail_banner);
      layoutIdByTag.put("layout/item_detail_media_0", com.poly.lite.R.layout.item_detail_media);
      layoutIdByTag.put("layout/item_discover_banner_0", com.poly.lite.R.layout.item_discover_banner);
      layoutIdByTag.put("layout/item_do_not_disturb_view_0", com.poly.lite.R.layout.item_do_not_disturb_view);
      layoutIdByTag.put("layout/item_emoji_0", com.poly.lite.R.layout.item_emoji);
      layoutIdByTag.put("layout/item_face_0", com.poly.lite.R.layout.item_face);
      layoutIdByTag.put("layout/item_following_0", com.poly.lite.R.layout.item_following);
      layoutIdByTag.put("layout/item_gift_0", com.poly.lite.R.layout.item_gift);
      layoutIdByTag.put("layout/item_home_tab_0", com.poly.lite.R.layout.item_home_tab);
      layoutIdByTag.put("layout/item_live_end_first_recharge_0", com.poly.lite.R.layout.item_live_end_first_recharge);
      layoutIdByTag.put("layout/item_live_end_recharge_0", com.poly.lite.R.layout.item_live_end_recharge);
      layoutIdByTag.put("layout/item_live_recharge_0", com.poly.lite.R.layout.item_live_recharge);
      // The key keeps the "frist" spelling of the resource. A tag spelled "first" would miss this
      // entry and return 0.
      layoutIdByTag.put("layout/item_live_recharge_frist_recharge_0", com.poly.lite.R.layout.item_live_recharge_frist_recharge);
      layoutIdByTag.put("layout/item_message_anchor_info_0", com.poly.lite.R.layout.item_message_anchor_info);
      layoutIdByTag.put("layout/item_message_ask_gift_0", com.poly.lite.R.layout.item_message_ask_gift);
      layoutIdByTag.put("layout/item_message_ask_recharge_0", com.poly.lite.R.layout.item_message_ask_recharge);
      layoutIdByTag.put("layout/item_message_audio_0", com.poly.lite.R.layout.item_message_audio);
      layoutIdByTag.put("layout/item_message_base_0", com.poly.lite.R.layout.item_message_base);
      layoutIdByTag.put("layout/item_message_emoji_0", com.poly.lite.R.layout.item_message_emoji);
      layoutIdByTag.put("layout/item_message_gift_0", com.poly.lite.R.layout.item_message_gift);
      layoutIdByTag.put("layout/item_message_image_0", com.poly.lite.R.layout.item_message_image);
      layoutIdByTag.put("layout/item_message_native_ad_0", com.poly.lite.R.layout.item_message_native_ad);
      layoutIdByTag.put("layout/item_message_official_0", com.poly.lite.R.layout.item_message_official);
      layoutIdByTag.put("layout/item_message_recall_0", com.poly.lite.R.layout.item_message_recall);
      layoutIdByTag.put("layout/item_message_text_0", com.poly.lite.R.layout.item_message_text);
      layoutIdByTag.put("layout/item_message_translate_text_0", com.poly.lite.R.layout.item_message_translate_text);
      layoutIdByTag.put("layout/item_message_video_call_status_0", com.poly.lite.R.layout.item_message_video_call_status);
      layoutIdByTag.put("layout/item_mine_vip_0", com.poly.lite.R.layout.item_mine_vip);
      layoutIdByTag.put("layout/item_native_ad_for_conversation_0", com.poly.lite.R.layout.item_native_ad_for_conversation);
      layoutIdByTag.put("layout/item_nearby_0", com.poly.lite.R.layout.item_nearby);
      layoutIdByTag.put("layout/item_notification_tip_0", com.poly.lite.R.layout.item_notification_tip);
      layoutIdByTag.put("layout/item_pay_channel_0", com.poly.lite.R.layout.item_pay_channel);
      layoutIdByTag.put("layout/item_permission_status_0", com.poly.lite.R.layout.item_permission_status);
      layoutIdByTag.put("layout/item_search_user_0", com.poly.lite.R.layout.item_search_user);
      layoutIdByTag.put("layout/item_select_app_0", com.poly.lite.R.layout.item_select_app);
      layoutIdByTag.put("layout/item_selected_user_0", com.poly.lite.R.layout.item_selected_user);
      layoutIdByTag.put("layout/item_setting_view_0", com.poly.lite.R.layout.item_setting_view);
      layoutIdByTag.put("layout/item_system_chat_msg_0", com.poly.lite.R.layout.item_system_chat_msg);
      layoutIdByTag.put("layout/item_user_info_0", com.poly.lite.R.layout.item_user_info);
      layoutIdByTag.put("layout/item_video_history_0", com.poly.lite.R.layout.item_video_history);
      layoutIdByTag.put("layout/item_vip_banner_0", com.poly.lite.R.layout.item_vip_banner);
      layoutIdByTag.put("layout/item_vip_subscription_0", com.poly.lite.R.layout.item_vip_subscription);
      // As in the switch, tags of file names starting with "layout_" begin with "layout/layout_".
      // Dropping either half changes the key and the lookup returns 0.
      layoutIdByTag.put("layout/layout_audio_input_0", com.poly.lite.R.layout.layout_audio_input);
      layoutIdByTag.put("layout/layout_auto_hide_0", com.poly.lite.R.layout.layout_auto_hide);
      layoutIdByTag.put("layout/layout_billing_detail_view_0", com.poly.lite.R.layout.layout_billing_detail_view);
      layoutIdByTag.put("layout/layout_default_title_0", com.poly.lite.R.layout.layout_default_title);
      layoutIdByTag.put("layout/layout_face_cover_0", com.poly.lite.R.layout.layout_face_cover);
      layoutIdByTag.put("layout/layout_face_loading_0", com.poly.lite.R.layout.layout_face_loading);
      layoutIdByTag.put("layout/layout_forward_msg_0", com.poly.lite.R.layout.layout_forward_msg);
      layoutIdByTag.put("layout/layout_free_msg_count_remain_0", com.poly.lite.R.layout.layout_free_msg_count_remain);
      layoutIdByTag.put("layout/layout_header_detail_0", com.poly.lite.R.layout.layout_header_detail);
      layoutIdByTag.put("layout/layout_input_ui_0", com.poly.lite.R.layout.layout_input_ui);
      layoutIdByTag.put("layout/layout_media_locked_0", com.poly.lite.R.layout.layout_media_locked);
      layoutIdByTag.put("layout/layout_message_gift_0", com.poly.lite.R.layout.layout_message_gift);
      layoutIdByTag.put("layout/layout_message_video_emojis_0", com.poly.lite.R.layout.layout_message_video_emojis);
      layoutIdByTag.put("layout/layout_mock_call_recharge_0", com.poly.lite.R.layout.layout_mock_call_recharge);
      layoutIdByTag.put("layout/layout_mock_call_unlock_voice_0", com.poly.lite.R.layout.layout_mock_call_unlock_voice);
      layoutIdByTag.put("layout/layout_msg_action_popup_0", com.poly.lite.R.layout.layout_msg_action_popup);
      layoutIdByTag.put("layout/layout_search_title_0", com.poly.lite.R.layout.layout_search_title);
      layoutIdByTag.put("layout/layout_title_ui_0", com.poly.lite.R.layout.layout_title_ui);
      layoutIdByTag.put("layout/pop_edit_conversation_0", com.poly.lite.R.layout.pop_edit_conversation);
      layoutIdByTag.put("layout/rating_dialog_0", com.poly.lite.R.layout.rating_dialog);
      layoutIdByTag.put("layout/remain_time_layout_0", com.poly.lite.R.layout.remain_time_layout);
      // The shortest key in the map. Its value, R.layout.toolbar, is the id that getDataBinder
      // maps to 149.
      layoutIdByTag.put("layout/toolbar_0", com.poly.lite.R.layout.toolbar);
      layoutIdByTag.put("layout/video_emojis_0", com.poly.lite.R.layout.video_emojis);
      layoutIdByTag.put("layout/video_gifts_0", com.poly.lite.R.layout.video_gifts);
      layoutIdByTag.put("layout/video_message_input_0", com.poly.lite.R.layout.video_message_input);
      layoutIdByTag.put("layout/view_alarm_0", com.poly.lite.R.layout.view_alarm);
      layoutIdByTag.put("layout/view_ask_gift_0", com.poly.lite.R.layout.view_ask_gift);
      layoutIdByTag.put("layout/view_ask_recharge_0", com.poly.lite.R.layout.view_ask_recharge);
      layoutIdByTag.put("layout/view_count_down_0", com.poly.lite.R.layout.view_count_down);
      // The last of 157 puts. Each tag literal checked in getDataBinder has one key here, so every
      // tag that getDataBinder accepts can be turned back into its layout id.
      layoutIdByTag.put("layout/webview_layout_0", com.poly.lite.R.layout.webview_layout);
    }
  }
}
