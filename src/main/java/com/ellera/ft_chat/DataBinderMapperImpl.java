/*
 * Lets the data-binding runtime create bindings for this module's five bound layouts. A layout
 * resource id is first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag is then checked against the one tag that layout accepts, and only then is the binding
 * built. getLayoutId works the other way, from tag to resource id. convertBrIdToString names
 * variable ids, and collectDependencies supplies the base adapters mapper.
 */
package com.ellera.ft_chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ellera.ft_chat.databinding.ActivityChatLayoutBindingImpl;
import com.ellera.ft_chat.databinding.ActivityOnlineStateLayoutBindingImpl;
import com.ellera.ft_chat.databinding.ActivityVideoConversationLayoutBindingImpl;
import com.ellera.ft_chat.databinding.FragmentVideoCallPiceTipsViewBindingImpl;
import com.ellera.ft_chat.databinding.LayoutChatMoreBindingImpl;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the id is not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYCHATLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYONLINESTATELAYOUT = 2;

  private static final int LAYOUT_ACTIVITYVIDEOCONVERSATIONLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTVIDEOCALLPICETIPSVIEW = 4;

  private static final int LAYOUT_LAYOUTCHATMORE = 5;

  /**
   * The capacity of 5 matches the five entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellera.ft_chat.R.layout.activity_chat_layout, LAYOUT_ACTIVITYCHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellera.ft_chat.R.layout.activity_online_state_layout, LAYOUT_ACTIVITYONLINESTATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellera.ft_chat.R.layout.activity_video_conversation_layout, LAYOUT_ACTIVITYVIDEOCONVERSATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellera.ft_chat.R.layout.fragment_video_call_pice_tips_view, LAYOUT_FRAGMENTVIDEOCALLPICETIPSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellera.ft_chat.R.layout.layout_chat_more, LAYOUT_LAYOUTCHATMORE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The resource id of layout_chat_more gives 5, while a layout id unknown here gives 0 and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails with an exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHATLAYOUT: {
          // The tag must match exactly. If the activity_chat_layout id comes with the tag
          // "layout/layout_chat_more_0", this case throws IllegalArgumentException.
          if ("layout/activity_chat_layout_0".equals(tag)) {
            return new ActivityChatLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINESTATELAYOUT: {
          if ("layout/activity_online_state_layout_0".equals(tag)) {
            return new ActivityOnlineStateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_state_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCONVERSATIONLAYOUT: {
          if ("layout/activity_video_conversation_layout_0".equals(tag)) {
            return new ActivityVideoConversationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_conversation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCALLPICETIPSVIEW: {
          if ("layout/fragment_video_call_pice_tips_view_0".equals(tag)) {
            return new FragmentVideoCallPiceTipsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_call_pice_tips_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATMORE: {
          if ("layout/layout_chat_more_0".equals(tag)) {
            return new LayoutChatMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_more is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null. For a known layout only the first view's tag is checked: a
    // missing tag throws, and otherwise the method returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // The tag "layout/layout_chat_more_0" gives R.layout.layout_chat_more. Unboxing is skipped for
    // null, so unknown tags return 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is named here, so every other variable id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is handed to the runtime alongside this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string; these are the same tags that getDataBinder checks.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_chat_layout_0", com.ellera.ft_chat.R.layout.activity_chat_layout);
      sKeys.put("layout/activity_online_state_layout_0", com.ellera.ft_chat.R.layout.activity_online_state_layout);
      sKeys.put("layout/activity_video_conversation_layout_0", com.ellera.ft_chat.R.layout.activity_video_conversation_layout);
      sKeys.put("layout/fragment_video_call_pice_tips_view_0", com.ellera.ft_chat.R.layout.fragment_video_call_pice_tips_view);
      sKeys.put("layout/layout_chat_more_0", com.ellera.ft_chat.R.layout.layout_chat_more);
    }
  }
}
