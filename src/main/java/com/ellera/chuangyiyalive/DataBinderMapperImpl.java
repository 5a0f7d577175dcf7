/*
 * Translates between layout resource ids, root-view tag strings and binding-variable ids so the
 * data binding library can build the right binding object for an inflated view. Three static
 * tables drive the work: layoutIndexById turns a layout id into a switch index, LayoutIdMap turns
 * a tag string back into a layout id, and BrNames turns a binding-variable id into its property
 * name. getDataBinder looks up the layout, checks that the root view's tag matches the expected
 * string exactly, and then constructs the matching binding; getLayoutId and convertBrIdToString
 * are plain table lookups. collectDependencies returns three further mappers alongside this one.
 */
package com.ellera.chuangyiyalive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellera.chuangyiyalive.databinding.ActivityAboutAppLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityAnchorAlbumLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityAnchorCoreLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityAnchorDetailsLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityAppSetupLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityBlacklistLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityCallRecordLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityCheckAddImageBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityEditAlbumVideoLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityGiftRecordLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityImageFullLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityImagePreviewBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityMeAlbumLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityMeVideoLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityMessageSetupLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityNewContactsLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityPlainPersonalLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityVideoPreviewLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityVideoSlidePlayBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityWalletLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityYouthConfirmPasswordLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityYouthModelLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ActivityYouthSetPasswordLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.FragmentAnchorHotLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.FragmentAnchorImageLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.FragmentFansListLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.FragmentFollowListLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.FragmentHotLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.FragmentIntimateFriendTabLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.FragmentLiveLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.FragmentMeLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.FragmentMessageConversationLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.FragmentMessageLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.FragmentVideoLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.FragmentVideoRecommendLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.ItemAnchorAlbumLayoutBindingImpl;
import com.ellera.chuangyiyalive.databinding.LayoutAddAlbumViewBindingImpl;
import com.ellera.chuangyiyalive.databinding.LayoutPaycheckViewBindingImpl;
import com.ellera.chuangyiyalive.databinding.LayoutPersonalDetailsMoreViewBindingImpl;
import com.ellera.chuangyiyalive.databinding.LayoutVideoViewControllerBindingImpl;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own; every table is static and filled during class
 * initialization, so all callers share the same lookups. Adding a layout means changing four
 * places in step: the index table, the tag map, a switch case and an import. If a layout has an
 * index but no case, getDataBinder returns null for it, and if a tag literal differs between the
 * map and its case, a view built from that tag fails the check and throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps a layout resource id to its case index in getDataBinder.
    public static final SparseIntArray layoutIndexById = new SparseIntArray(40);

    /**
     * Reverse lookup from a root-view tag to its layout resource id, read only by getLayoutId. As
     * a nested class, its static block runs the first time layoutIdByTag is read, not when the
     * outer class loads.
     */
    public static class LayoutIdMap {
        /**
         * Holds 40 entries, one for each layout in layoutIndexById; the keys are the same tag
         * literals that getDataBinder's cases compare against.
         */
        public static final HashMap<String, Integer> layoutIdByTag;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(40);
            layoutIdByTag = hashMap;
            // Each key must match, character for character, the literal in the corresponding
            // getDataBinder case; for example "layout/activity_wallet_layout_0" appears here and
            // in case 20, and both resolve to R.layout.activity_wallet_layout.
            hashMap.put("layout/activity_about_app_layout_0", Integer.valueOf((int) R.layout.activity_about_app_layout));
            layoutIdByTag.put("layout/activity_anchor_album_layout_0", Integer.valueOf((int) R.layout.activity_anchor_album_layout));
            layoutIdByTag.put("layout/activity_anchor_core_layout_0", Integer.valueOf((int) R.layout.activity_anchor_core_layout));
            layoutIdByTag.put("layout/activity_anchor_details_layout_0", Integer.valueOf((int) R.layout.activity_anchor_details_layout));
            layoutIdByTag.put("layout/activity_app_setup_layout_0", Integer.valueOf((int) R.layout.activity_app_setup_layout));
            layoutIdByTag.put("layout/activity_blacklist_layout_0", Integer.valueOf((int) R.layout.activity_blacklist_layout));
            layoutIdByTag.put("layout/activity_call_record_layout_0", Integer.valueOf((int) R.layout.activity_call_record_layout));
            layoutIdByTag.put("layout/activity_check_add_image_0", Integer.valueOf((int) R.layout.activity_check_add_image));
            layoutIdByTag.put("layout/activity_edit_album_video_layout_0", Integer.valueOf((int) R.layout.activity_edit_album_video_layout));
            layoutIdByTag.put("layout/activity_gift_record_layout_0", Integer.valueOf((int) R.layout.activity_gift_record_layout));
            layoutIdByTag.put("layout/activity_image_full_layout_0", Integer.valueOf((int) R.layout.activity_image_full_layout));
            layoutIdByTag.put("layout/activity_image_preview_0", Integer.valueOf((int) R.layout.activity_image_preview));
            layoutIdByTag.put("layout/activity_me_album_layout_0", Integer.valueOf((int) R.layout.activity_me_album_layout));
            layoutIdByTag.put("layout/activity_me_video_layout_0", Integer.valueOf((int) R.layout.activity_me_video_layout));
            layoutIdByTag.put("layout/activity_message_setup_layout_0", Integer.valueOf((int) R.layout.activity_message_setup_layout));
            layoutIdByTag.put("layout/activity_new_contacts_layout_0", Integer.valueOf((int) R.layout.activity_new_contacts_layout));
            layoutIdByTag.put("layout/activity_plain_personal_layout_0", Integer.valueOf((int) R.layout.activity_plain_personal_layout));
            layoutIdByTag.put("layout/activity_video_preview_layout_0", Integer.valueOf((int) R.layout.activity_video_preview_layout));
            layoutIdByTag.put("layout/activity_video_slide_play_0", Integer.valueOf((int) R.layout.activity_video_slide_play));
            layoutIdByTag.put("layout/activity_wallet_layout_0", Integer.valueOf((int) R.layout.activity_wallet_layout));
            layoutIdByTag.put("layout/activity_youth_confirm_password_layout_0", Integer.valueOf((int) R.layout.activity_youth_confirm_password_layout));
            layoutIdByTag.put("layout/activity_youth_model_layout_0", Integer.valueOf((int) R.layout.activity_youth_model_layout));
            layoutIdByTag.put("layout/activity_youth_set_password_layout_0", Integer.valueOf((int) R.layout.activity_youth_set_password_layout));
            layoutIdByTag.put("layout/fragment_anchor_hot_layout_0", Integer.valueOf((int) R.layout.fragment_anchor_hot_layout));
            layoutIdByTag.put("layout/fragment_anchor_image_layout_0", Integer.valueOf((int) R.layout.fragment_anchor_image_layout));
            layoutIdByTag.put("layout/fragment_fans_list_layout_0", Integer.valueOf((int) R.layout.fragment_fans_list_layout));
            layoutIdByTag.put("layout/fragment_follow_list_layout_0", Integer.valueOf((int) R.layout.fragment_follow_list_layout));
            layoutIdByTag.put("layout/fragment_hot_layout_0", Integer.valueOf((int) R.layout.fragment_hot_layout));
            layoutIdByTag.put("layout/fragment_intimate_friend_tab_layout_0", Integer.valueOf((int) R.layout.fragment_intimate_friend_tab_layout));
            layoutIdByTag.put("layout/fragment_live_layout_0", Integer.valueOf((int) R.layout.fragment_live_layout));
            layoutIdByTag.put("layout/fragment_me_layout_0", Integer.valueOf((int) R.layout.fragment_me_layout));
            layoutIdByTag.put("layout/fragment_message_conversation_layout_0", Integer.valueOf((int) R.layout.fragment_message_conversation_layout));
            layoutIdByTag.put("layout/fragment_message_layout_0", Integer.valueOf((int) R.layout.fragment_message_layout));
            layoutIdByTag.put("layout/fragment_video_layout_0", Integer.valueOf((int) R.layout.fragment_video_layout));
            layoutIdByTag.put("layout/fragment_video_recommend_layout_0", Integer.valueOf((int) R.layout.fragment_video_recommend_layout));
            layoutIdByTag.put("layout/item_anchor_album_layout_0", Integer.valueOf((int) R.layout.item_anchor_album_layout));
            layoutIdByTag.put("layout/layout_add_album_view_0", Integer.valueOf((int) R.layout.layout_add_album_view));
            layoutIdByTag.put("layout/layout_paycheck_view_0", Integer.valueOf((int) R.layout.layout_paycheck_view));
            layoutIdByTag.put("layout/layout_personal_details_more_view_0", Integer.valueOf((int) R.layout.layout_personal_details_more_view));
            // The keys follow the same alphabetical layout order as the index table, but HashMap
            // lookup does not depend on insertion order, so new keys can go anywhere in this
            // block.
            layoutIdByTag.put("layout/layout_video_view_controller_0", Integer.valueOf((int) R.layout.layout_video_view_controller));
        }
    }

    static {
        // Indices run from 1 to 40 in the same order as the switch cases. If a second layout
        // reused an index, getDataBinder would check that layout's view against the first layout's
        // tag and throw IllegalArgumentException.
        layoutIndexById.put(R.layout.activity_about_app_layout, 1);
        layoutIndexById.put(R.layout.activity_anchor_album_layout, 2);
        layoutIndexById.put(R.layout.activity_anchor_core_layout, 3);
        layoutIndexById.put(R.layout.activity_anchor_details_layout, 4);
        layoutIndexById.put(R.layout.activity_app_setup_layout, 5);
        layoutIndexById.put(R.layout.activity_blacklist_layout, 6);
        layoutIndexById.put(R.layout.activity_call_record_layout, 7);
        layoutIndexById.put(R.layout.activity_check_add_image, 8);
        layoutIndexById.put(R.layout.activity_edit_album_video_layout, 9);
        layoutIndexById.put(R.layout.activity_gift_record_layout, 10);
        layoutIndexById.put(R.layout.activity_image_full_layout, 11);
        layoutIndexById.put(R.layout.activity_image_preview, 12);
        layoutIndexById.put(R.layout.activity_me_album_layout, 13);
        layoutIndexById.put(R.layout.activity_me_video_layout, 14);
        layoutIndexById.put(R.layout.activity_message_setup_layout, 15);
        layoutIndexById.put(R.layout.activity_new_contacts_layout, 16);
        layoutIndexById.put(R.layout.activity_plain_personal_layout, 17);
        layoutIndexById.put(R.layout.activity_video_preview_layout, 18);
        layoutIndexById.put(R.layout.activity_video_slide_play, 19);
        layoutIndexById.put(R.layout.activity_wallet_layout, 20);
        layoutIndexById.put(R.layout.activity_youth_confirm_password_layout, 21);
        layoutIndexById.put(R.layout.activity_youth_model_layout, 22);
        layoutIndexById.put(R.layout.activity_youth_set_password_layout, 23);
        layoutIndexById.put(R.layout.fragment_anchor_hot_layout, 24);
        layoutIndexById.put(R.layout.fragment_anchor_image_layout, 25);
        layoutIndexById.put(R.layout.fragment_fans_list_layout, 26);
        layoutIndexById.put(R.layout.fragment_follow_list_layout, 27);
        layoutIndexById.put(R.layout.fragment_hot_layout, 28);
        layoutIndexById.put(R.layout.fragment_intimate_friend_tab_layout, 29);
        layoutIndexById.put(R.layout.fragment_live_layout, 30);
        layoutIndexById.put(R.layout.fragment_me_layout, 31);
        layoutIndexById.put(R.layout.fragment_message_conversation_layout, 32);
        layoutIndexById.put(R.layout.fragment_message_layout, 33);
        layoutIndexById.put(R.layout.fragment_video_layout, 34);
        layoutIndexById.put(R.layout.fragment_video_recommend_layout, 35);
        layoutIndexById.put(R.layout.item_anchor_album_layout, 36);
        layoutIndexById.put(R.layout.layout_add_album_view, 37);
        layoutIndexById.put(R.layout.layout_paycheck_view, 38);
        layoutIndexById.put(R.layout.layout_personal_details_more_view, 39);
        // 40 is the highest index, so a new layout would take 41 and needs a matching case 41, or
        // getDataBinder falls through to its default and returns null.
        layoutIndexById.put(R.layout.layout_video_view_controller, 40);
    }

    /**
     * Returns the binding for a single root view, or null when the layout id is not in
     * layoutIndexById. For a known layout, a view with no tag fails with RuntimeException, and a
     * tag that differs from the expected string fails with IllegalArgumentException naming the
     * layout and the tag received. The component argument is passed unchanged to the binding
     * constructor.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id with no entry yields 0, for example any layout id not listed in the static block,
        // and control skips straight to the null return without touching the view.
        int index = layoutIndexById.get(layoutId);
        if (index > 0) {
            // The tag is read only for known layouts, so views of unknown layouts are never
            // required to carry one.
            Object tag = view.getTag();
            // This check comes before the switch so that every known layout reports a missing tag
            // the same way, before any case-specific message is built.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: layoutId R.layout.fragment_me_layout gives index 31. Case 31 compares the
            // tag with "layout/fragment_me_layout_0" and, on a match, returns a new
            // FragmentMeLayoutBindingImpl over this view.
            switch (index) {
                case 1:
                    // The literal is the receiver of equals, so a tag of another type, such as an
                    // Integer, compares false and triggers this exception instead of a
                    // ClassCastException.
                    if (!"layout/activity_about_app_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_about_app_layout is invalid. Received: " +
                                tag);
                    }
                    // Each call creates a new binding object; this method neither caches nor
                    // reuses bindings for the same view.
                    return new ActivityAboutAppLayoutBindingImpl(component, view);
                case 2:
                    if (!"layout/activity_anchor_album_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_anchor_album_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityAnchorAlbumLayoutBindingImpl(component, view);
                case 3:
                    if (!"layout/activity_anchor_core_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_anchor_core_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityAnchorCoreLayoutBindingImpl(component, view);
                case 4:
                    if (!"layout/activity_anchor_details_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_anchor_details_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityAnchorDetailsLayoutBindingImpl(component, view);
                case 5:
                    if (!"layout/activity_app_setup_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_app_setup_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityAppSetupLayoutBindingImpl(component, view);
                case 6:
                    if (!"layout/activity_blacklist_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_blacklist_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityBlacklistLayoutBindingImpl(component, view);
                case 7:
                    if (!"layout/activity_call_record_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_call_record_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityCallRecordLayoutBindingImpl(component, view);
                case 8:
                    if (!"layout/activity_check_add_image_0".equals(tag)) {
                        // Layout names without a trailing "_layout", such as
                        // activity_check_add_image, still follow the same "layout/<name>_0" tag
                        // pattern.
                        throw new IllegalArgumentException("The tag for activity_check_add_image is invalid. Received: " +
                                tag);
                    }
                    return new ActivityCheckAddImageBindingImpl(component, view);
                case 9:
                    if (!"layout/activity_edit_album_video_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_edit_album_video_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityEditAlbumVideoLayoutBindingImpl(component, view);
                case 10:
                    if (!"layout/activity_gift_record_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_gift_record_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityGiftRecordLayoutBindingImpl(component, view);
                case 11:
                    if (!"layout/activity_image_full_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_image_full_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityImageFullLayoutBindingImpl(component, view);
                case 12:
                    if (!"layout/activity_image_preview_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " +
                                tag);
                    }
                    return new ActivityImagePreviewBindingImpl(component, view);
                case 13:
                    if (!"layout/activity_me_album_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_me_album_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityMeAlbumLayoutBindingImpl(component, view);
                case 14:
                    if (!"layout/activity_me_video_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_me_video_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityMeVideoLayoutBindingImpl(component, view);
                case 15:
                    if (!"layout/activity_message_setup_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_message_setup_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityMessageSetupLayoutBindingImpl(component, view);
                case 16:
                    if (!"layout/activity_new_contacts_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_new_contacts_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityNewContactsLayoutBindingImpl(component, view);
                case 17:
                    if (!"layout/activity_plain_personal_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_plain_personal_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityPlainPersonalLayoutBindingImpl(component, view);
                case 18:
                    if (!"layout/activity_video_preview_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_video_preview_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityVideoPreviewLayoutBindingImpl(component, view);
                case 19:
                    if (!"layout/activity_video_slide_play_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_video_slide_play is invalid. Received: " +
                                tag);
                    }
                    return new ActivityVideoSlidePlayBindingImpl(component, view);
                case 20:
                    if (!"layout/activity_wallet_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_wallet_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityWalletLayoutBindingImpl(component, view);
                case 21:
                    if (!"layout/activity_youth_confirm_password_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_youth_confirm_password_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityYouthConfirmPasswordLayoutBindingImpl(component, view);
                case 22:
                    if (!"layout/activity_youth_model_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_youth_model_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityYouthModelLayoutBindingImpl(component, view);
                case 23:
                    if (!"layout/activity_youth_set_password_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_youth_set_password_layout is invalid. Received: " +
                                tag);
                    }
                    return new ActivityYouthSetPasswordLayoutBindingImpl(component, view);
                case 24:
                    // Fragment layouts take exactly the same path as activity layouts; nothing in
                    // the lookup or the tag check tells the two groups apart.
                    if (!"layout/fragment_anchor_hot_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_anchor_hot_layout is invalid. Received: " +
                                tag);
                    }
                    return new FragmentAnchorHotLayoutBindingImpl(component, view);
                case 25:
                    if (!"layout/fragment_anchor_image_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_anchor_image_layout is invalid. Received: " +
                                tag);
                    }
                    return new FragmentAnchorImageLayoutBindingImpl(component, view);
                case 26:
                    if (!"layout/fragment_fans_list_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_fans_list_layout is invalid. Received: " +
                                tag);
                    }
                    return new FragmentFansListLayoutBindingImpl(component, view);
                case 27:
                    if (!"layout/fragment_follow_list_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_follow_list_layout is invalid. Received: " +
                                tag);
                    }
                    return new FragmentFollowListLayoutBindingImpl(component, view);
                case 28:
                    if (!"layout/fragment_hot_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_hot_layout is invalid. Received: " +
                                tag);
                    }
                    return new FragmentHotLayoutBindingImpl(component, view);
                case 29:
                    if (!"layout/fragment_intimate_friend_tab_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_intimate_friend_tab_layout is invalid. Received: " +
                                tag);
                    }
                    return new FragmentIntimateFriendTabLayoutBindingImpl(component, view);
                case 30:
                    if (!"layout/fragment_live_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_live_layout is invalid. Received: " +
                                tag);
                    }
                    return new FragmentLiveLayoutBindingImpl(component, view);
                case 31:
                    if (!"layout/fragment_me_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_me_layout is invalid. Received: " +
                                tag);
                    }
                    return new FragmentMeLayoutBindingImpl(component, view);
                case 32:
                    if (!"layout/fragment_message_conversation_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_message_conversation_layout is invalid. Received: " +
                                tag);
                    }
                    return new FragmentMessageConversationLayoutBindingImpl(component, view);
                case 33:
                    if (!"layout/fragment_message_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_message_layout is invalid. Received: " +
                                tag);
                    }
                    return new FragmentMessageLayoutBindingImpl(component, view);
                case 34:
                    if (!"layout/fragment_video_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_video_layout is invalid. Received: " +
                                tag);
                    }
                    return new FragmentVideoLayoutBindingImpl(component, view);
                case 35:
                    if (!"layout/fragment_video_recommend_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_video_recommend_layout is invalid. Received: " +
                                tag);
                    }
                    return new FragmentVideoRecommendLayoutBindingImpl(component, view);
                case 36:
                    // The item layout is checked in the same strict way, so every recycled view
                    // built from it must still carry the exact tag, or binding fails.
                    if (!"layout/item_anchor_album_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_anchor_album_layout is invalid. Received: " +
                                tag);
                    }
                    return new ItemAnchorAlbumLayoutBindingImpl(component, view);
                case 37:
                    if (!"layout/layout_add_album_view_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_add_album_view is invalid. Received: " +
                                tag);
                    }
                    return new LayoutAddAlbumViewBindingImpl(component, view);
                case 38:
                    if (!"layout/layout_paycheck_view_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_paycheck_view is invalid. Received: " +
                                tag);
                    }
                    return new LayoutPaycheckViewBindingImpl(component, view);
                case 39:
                    if (!"layout/layout_personal_details_more_view_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_personal_details_more_view is invalid. Received: " +
                                tag);
                    }
                    return new LayoutPersonalDetailsMoreViewBindingImpl(component, view);
                case 40:
                    // This is the last case, and its index 40 must stay in step with the final put
                    // into layoutIndexById.
                    if (!"layout/layout_video_view_controller_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_video_view_controller is invalid. Received: " +
                                tag);
                    }
                    return new LayoutVideoViewControllerBindingImpl(component, view);
                // Reached only by a positive index that has no case; the current table holds
                // exactly the indices 1 to 40, all of which have cases, so it cannot happen today.
                default:
                    break;
            }
        }
        // Both unknown layouts and the default case end here with null rather than an exception.
        return null;
    }

    /**
     * Handles the variant that receives several root views. For a layout this mapper knows, it
     * only requires the first view to carry a tag; in every other case it returns null, and it
     * constructs no binding.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The order of the checks matters: the null and length tests come first, so views[0] is
        // never read from a null or empty array, and the layout test comes before getTag, so views
        // of unknown layouts are never inspected.
        if (views != null && views.length != 0 && layoutIndexById.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Maps a root-view tag back to its layout resource id and returns 0 for a null or unrecognised
     * tag. For example, "layout/fragment_hot_layout_0" gives R.layout.fragment_hot_layout, while
     * "layout/fragment_hot_layout_1" gives 0.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The assignment inside the condition runs only when tag is non-null, so the map is never
        // queried with null; a missing key then also leads to 0.
        if (tag == null || (tmpVal = LayoutIdMap.layoutIdByTag.get(tag)) == null) {
            return 0;
        }
        // Unboxing cannot hit null here, because both null paths have already returned 0 above.
        return tmpVal.intValue();
    }

    /**
     * Gives the property name for a binding-variable id: 13 gives "name" and 0 gives "_all", while
     * an id with no entry, such as 42, gives null, because SparseArray.get returns null for absent
     * keys.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return BrNames.brIdNames.get(localId);
    }

    /**
     * Builds a new list on every call, holding three mappers: the androidx base-adapters mapper
     * first, then mappers from two other packages. Nothing is cached, so each call also creates
     * new mapper instances.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 3 matches the number of entries added below.
        List<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ellera.ft_chat.DataBinderMapperImpl());
        result.add(new com.ellera.lib_common_ui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Lookup table from binding-variable id to property name, read only by convertBrIdToString and
     * initialized on its first use, as it is a nested class.
     */
    public static class BrNames {
        /**
         * The ids 0 through 41 are contiguous, so every id in that range has a name and any id
         * outside it has none.
         */
        public static final SparseArray<String> brIdNames;

        static {
            // The capacity of 43 is one more than the 42 entries put below, so the table holds
            // them without growing.
            SparseArray<String> sparseArray = new SparseArray<>(43);
            brIdNames = sparseArray;
            // Id 0 is the data binding library's id for all properties at once.
            sparseArray.put(0, "_all");
            // Each id holds exactly one name; putting a second name on an existing id would
            // replace the first, because SparseArray.put overwrites.
            brIdNames.put(1, "isAddCover");
            brIdNames.put(2, "isHandsFree");
            brIdNames.put(3, "userData");
            brIdNames.put(4, "isBeauty");
            brIdNames.put(5, "isInBlackList");
            brIdNames.put(6, "isCameraClose");
            brIdNames.put(7, "callType");
            brIdNames.put(8, "isSwCamera");
            brIdNames.put(9, "site");
            brIdNames.put(10, "videoPrice");
            brIdNames.put(11, "isVideoAgree");
            brIdNames.put(12, "isMuteMic");
            brIdNames.put(13, "name");
            brIdNames.put(14, "otherUserData");
            brIdNames.put(15, "isLike");
            brIdNames.put(16, "signature");
            brIdNames.put(17, "personalData");
            brIdNames.put(18, "hasBuy");
            brIdNames.put(19, "versionName");
            brIdNames.put(20, "type");
            brIdNames.put(21, "userID");
            brIdNames.put(22, "isLock");
            brIdNames.put(23, "isYouthModel");
            brIdNames.put(24, "constellation");
            brIdNames.put(25, "nickname");
            brIdNames.put(26, "iconUrl");
            brIdNames.put(27, "myDetail");
            brIdNames.put(28, "videoDataModel");
            brIdNames.put(29, "height");
            brIdNames.put(30, "youthState");
            brIdNames.put(31, "cacheSize");
            brIdNames.put(32, "address");
            brIdNames.put(33, "work");
            brIdNames.put(34, "appName");
            brIdNames.put(35, "videoAuthor");
            brIdNames.put(36, "weight");
            brIdNames.put(37, "attentionCount");
            brIdNames.put(38, "isAttention");
            brIdNames.put(39, "videoDes");
            brIdNames.put(40, "isSelf");
            // This last entry, id 41, is the highest, so 42 names are defined in all.
            brIdNames.put(41, "age");
        }
    }
}
