/*
 * Creates data binding objects for this module's layouts. A layout resource id is first turned
 * into a small local id, then the root view's tag is checked, and a switch builds the binding
 * class assigned to that layout. Three tables must stay in step: LAYOUT_ID_MAP from resource id to
 * local id, the switch cases with the tag each one expects, and LayoutIdMap from tag back to
 * resource id. Unknown layout ids and tags give null or 0 rather than an error, while a known
 * layout with a missing or wrong tag throws. Binding variable ids are turned into names through
 * KeyStringMap, and two other mappers are returned as dependencies.
 */
package commonbase.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.R;

import app.databinding.BannerBindingImpl;
import app.databinding.ColoredTitleBinding;
import app.databinding.ContainerBinding;
import app.databinding.Consumption1BindingImpl;
import app.databinding.ElementItemBinding;
import app.databinding.FragmentElementBindingImpl;
import app.databinding.GraphicInformation1BindingImpl;
import app.databinding.HorizontalNewsBindingImpl;
import app.databinding.IndicatorTabBindingImpl;
import app.databinding.ItemZoneTypeListBindingImpl;
import app.databinding.KongKim1BindingImpl;
import app.databinding.KongKimViewBindingImpl;
import app.databinding.NavigationListBindingImpl;
import app.databinding.NewsVerticalBinding;
import app.databinding.SearchLocationBinding;
import app.databinding.ServiceSectionBinding;
import app.databinding.ServiceTemplateBinding;
import app.databinding.TestBindingImpl;
import app.databinding.TestItemBindingImpl;
import app.databinding.TestListHeaderBinding;
import app.databinding.ThirdLoginBinding;
import app.databinding.TopNavigationBindingImpl;
import app.databinding.ActivityThirdBindingImpl;
import app.databinding.ViewDividerBindingImpl;
import app.databinding.ViewNewsVertical1BindingImpl;
import app.databinding.WeatherItemBindingImpl;
import app.databinding.ZoneItemBindingImpl;
import app.databinding.ZoneWeatherBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Each layout gets its own local id from 1 to 28, and getDataBinder switches on these values.
   * Zero is kept free because SparseIntArray.get returns 0 for a missing key. Adding a layout
   * therefore needs an unused positive number, a LAYOUT_ID_MAP entry, a switch case and a
   * LayoutIdMap entry.
   */
  private static final int LAYOUT_VIEW_NAVIGATION1 = 23;
  private static final int LAYOUT_TEST_ITEM = 14;
  private static final int LAYOUT_VIEW_KONG_KIM1 = 21;
  private static final int LAYOUT_ACTIVITY_THIRD_BINDING = 4;
  private static final int LAYOUT_FRAGMENT_ELEMENT = 8;
  private static final int LAYOUT_ITEM_WEATHER = 9;
  private static final int LAYOUT_VIEW_GRAPHIC_INFOMATION_1 = 18;
  private static final int LAYOUT_ACTIVITY_MVVM_BASE = 1;
  private static final int LAYOUT_ACTIVITY_TEST = 3;
  private static final int LAYOUT_ITEM_ZONE_TYPE_LIST = 11;
  private static final int LAYOUT_VIEW_DIVIDER = 17;
  private static final int LAYOUT_VIEW_NOTIFY = 26;
  private static final int LAYOUT_ADAPTER_NAVIGATION_CLASSIFY = 6;
  private static final int LAYOUT_ITEM_ZONE_LAYOUT = 10;
  private static final int LAYOUT_VIEW_HORIZONTAL_NEWS = 19;
  private static final int LAYOUT_VIEW_BANNER = 15;
  private static final int LAYOUT_VIEW_KONG_KIM2 = 22;
  private static final int LAYOUT_ADAPTER_THIRD_BINDING = 7;
  private static final int LAYOUT_VIEW_CONSUMPTION_1 = 16;
  private static final int LAYOUT_ACTIVITY_SERVICE_TEMPLATE = 2;
  private static final int LAYOUT_ACTIVITY_ZONE_CHOOSE = 5;
  private static final int LAYOUT_VIEW_TOP_NAVIGATION = 28;
  private static final int LAYOUT_VIEW_NEWS_VERTICAL1 = 24;
  private static final int LAYOUT_VIEW_SEARCH = 27;
  private static final int LAYOUT_VIEW_INDICATOR = 20;
  private static final int LAYOUT_VIEW_NEWS_VERTICAL2 = 25;
  private static final int LAYOUT_LAYOUT_TEST_CUSTOM_VIEW = 13;
  private static final int LAYOUT_LAYOUT_MVVM_CUSTOM_TOOLBAR = 12;

  /**
   * Keys are R.layout resource ids and values are the local ids above; 28 is only the starting
   * capacity, matching the 28 entries put in below.
   */
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(28);

  static {
    // Filled once when the class is initialized. A layout left out here makes getDataBinder return
    // null for it, even if the switch has a case for it.
    LAYOUT_ID_MAP.put(R.layout.activity_mvvm_base, LAYOUT_ACTIVITY_MVVM_BASE);
    LAYOUT_ID_MAP.put(R.layout.activity_service_template, LAYOUT_ACTIVITY_SERVICE_TEMPLATE);
    LAYOUT_ID_MAP.put(R.layout.activity_test, LAYOUT_ACTIVITY_TEST);
    LAYOUT_ID_MAP.put(R.layout.activity_third_binding, LAYOUT_ACTIVITY_THIRD_BINDING);
    LAYOUT_ID_MAP.put(R.layout.activity_zone_choose, LAYOUT_ACTIVITY_ZONE_CHOOSE);
    LAYOUT_ID_MAP.put(R.layout.adapter_navigation_classify, LAYOUT_ADAPTER_NAVIGATION_CLASSIFY);
    LAYOUT_ID_MAP.put(R.layout.adapter_third_binding, LAYOUT_ADAPTER_THIRD_BINDING);
    LAYOUT_ID_MAP.put(R.layout.fragment_element, LAYOUT_FRAGMENT_ELEMENT);
    LAYOUT_ID_MAP.put(R.layout.item_weather, LAYOUT_ITEM_WEATHER);
    LAYOUT_ID_MAP.put(R.layout.item_zone_layout, LAYOUT_ITEM_ZONE_LAYOUT);
    LAYOUT_ID_MAP.put(R.layout.item_zone_type_list, LAYOUT_ITEM_ZONE_TYPE_LIST);
    LAYOUT_ID_MAP.put(R.layout.layout_mvvm_custom_toolbar, LAYOUT_LAYOUT_MVVM_CUSTOM_TOOLBAR);
    LAYOUT_ID_MAP.put(R.layout.layout_test_custom_view, LAYOUT_LAYOUT_TEST_CUSTOM_VIEW);
    LAYOUT_ID_MAP.put(R.layout.test_item, LAYOUT_TEST_ITEM);
    LAYOUT_ID_MAP.put(R.layout.view_banner, LAYOUT_VIEW_BANNER);
    LAYOUT_ID_MAP.put(R.layout.view_consumption_1, LAYOUT_VIEW_CONSUMPTION_1);
    LAYOUT_ID_MAP.put(R.layout.view_divider, LAYOUT_VIEW_DIVIDER);
    LAYOUT_ID_MAP.put(R.layout.view_graphic_infomation_1, LAYOUT_VIEW_GRAPHIC_INFOMATION_1);
    LAYOUT_ID_MAP.put(R.layout.view_horizontal_news, LAYOUT_VIEW_HORIZONTAL_NEWS);
    LAYOUT_ID_MAP.put(R.layout.view_indicator, LAYOUT_VIEW_INDICATOR);
    LAYOUT_ID_MAP.put(R.layout.view_kong_kim1, LAYOUT_VIEW_KONG_KIM1);
    LAYOUT_ID_MAP.put(R.layout.view_kong_kim2, LAYOUT_VIEW_KONG_KIM2);
    LAYOUT_ID_MAP.put(R.layout.view_navigation1, LAYOUT_VIEW_NAVIGATION1);
    LAYOUT_ID_MAP.put(R.layout.view_news_vertical1, LAYOUT_VIEW_NEWS_VERTICAL1);
    LAYOUT_ID_MAP.put(R.layout.view_news_vertical2, LAYOUT_VIEW_NEWS_VERTICAL2);
    LAYOUT_ID_MAP.put(R.layout.view_notify, LAYOUT_VIEW_NOTIFY);
    LAYOUT_ID_MAP.put(R.layout.view_search, LAYOUT_VIEW_SEARCH);
    LAYOUT_ID_MAP.put(R.layout.view_top_navigation, LAYOUT_VIEW_TOP_NAVIGATION);
  }

  /**
   * Returns the two mappers this one depends on, the base adapters mapper and the module mapper,
   * so the layouts and variable ids they own can be resolved through them. A new list is built on
   * every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new shared.module.binding.ModuleBinderMapper());
    return result;
  }

  /**
   * Looks the id up in KeyStringMap; ids 0 to 20 are covered, so 15 gives "title". SparseArray.get
   * returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return KeyStringMap.keys.get(localId);
  }

  /**
   * Builds the binding for a layout with a single root. It turns the resource id into a local id,
   * requires a non-null root tag, then in the matching case accepts only the exact tag
   * "layout/<name>_0". For example, view_banner maps to 15, and a root tagged
   * "layout/view_banner_0" gives a BannerBindingImpl. Any other tag, such as
   * "layout/view_banner_1", throws an IllegalArgumentException that names the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id missing from LAYOUT_ID_MAP comes back as 0, which fails the check below and ends
    // in null, so another mapper can take that layout.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, so an unknown layout never reaches the
      // null-tag exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding classes do not follow the layout names (activity_mvvm_base builds a
      // ContainerBinding, view_notify an ElementItemBinding), so read this switch, not the names,
      // to see which class a layout gets.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_MVVM_BASE: {
          // equals is called on the string literal, so a tag that is not a String fails the match
          // and reaches the throw instead of causing a cast error.
          if("layout/activity_mvvm_base_0".equals(tag)) {
            return new ContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mvvm_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SERVICE_TEMPLATE: {
          if("layout/activity_service_template_0".equals(tag)) {
            return new ServiceTemplateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_TEST: {
          if("layout/activity_test_0".equals(tag)) {
            return new TestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_THIRD_BINDING: {
          if("layout/activity_third_binding_0".equals(tag)) {
            return new ActivityThirdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ZONE_CHOOSE: {
          if("layout/activity_zone_choose_0".equals(tag)) {
            return new ZoneWeatherBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_zone_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTER_NAVIGATION_CLASSIFY: {
          if("layout/adapter_navigation_classify_0".equals(tag)) {
            return new ServiceSectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_navigation_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTER_THIRD_BINDING: {
          if("layout/adapter_third_binding_0".equals(tag)) {
            return new ThirdLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_third_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_ELEMENT: {
          if("layout/fragment_element_0".equals(tag)) {
            return new FragmentElementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_element is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_WEATHER: {
          if("layout/item_weather_0".equals(tag)) {
            return new WeatherItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ZONE_LAYOUT: {
          if("layout/item_zone_layout_0".equals(tag)) {
            return new ZoneItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_zone_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ZONE_TYPE_LIST: {
          if("layout/item_zone_type_list_0".equals(tag)) {
            return new ItemZoneTypeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_zone_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_MVVM_CUSTOM_TOOLBAR: {
          if("layout/layout_mvvm_custom_toolbar_0".equals(tag)) {
            return new ColoredTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_mvvm_custom_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_TEST_CUSTOM_VIEW: {
          if("layout/layout_test_custom_view_0".equals(tag)) {
            return new TestListHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_test_custom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TEST_ITEM: {
          if("layout/test_item_0".equals(tag)) {
            return new TestItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for test_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_BANNER: {
          if("layout/view_banner_0".equals(tag)) {
            return new BannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_CONSUMPTION_1: {
          if("layout/view_consumption_1_0".equals(tag)) {
            return new Consumption1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_consumption_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_DIVIDER: {
          if("layout/view_divider_0".equals(tag)) {
            return new ViewDividerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_GRAPHIC_INFOMATION_1: {
          if("layout/view_graphic_infomation_1_0".equals(tag)) {
            return new GraphicInformation1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_graphic_infomation_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_HORIZONTAL_NEWS: {
          if("layout/view_horizontal_news_0".equals(tag)) {
            return new HorizontalNewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_horizontal_news is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_INDICATOR: {
          if("layout/view_indicator_0".equals(tag)) {
            return new IndicatorTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_KONG_KIM1: {
          if("layout/view_kong_kim1_0".equals(tag)) {
            return new KongKim1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_kong_kim1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_KONG_KIM2: {
          if("layout/view_kong_kim2_0".equals(tag)) {
            return new KongKimViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_kong_kim2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_NAVIGATION1: {
          if("layout/view_navigation1_0".equals(tag)) {
            return new NavigationListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_navigation1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_NEWS_VERTICAL1: {
          if("layout/view_news_vertical1_0".equals(tag)) {
            return new ViewNewsVertical1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_news_vertical1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_NEWS_VERTICAL2: {
          if("layout/view_news_vertical2_0".equals(tag)) {
            return new NewsVerticalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_news_vertical2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_NOTIFY: {
          if("layout/view_notify_0".equals(tag)) {
            return new ElementItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_SEARCH: {
          if("layout/view_search_0".equals(tag)) {
            return new SearchLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_TOP_NAVIGATION: {
          if("layout/view_top_navigation_0".equals(tag)) {
            return new TopNavigationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_top_navigation is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the 28 mapped here; every mapped id has a case
    // that either returns a binding or throws.
    return null;
  }

  /**
   * Overload for layouts inflated with several root views. Only the first root's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: an unmapped id skips the tag check and
    // returns null.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A mapped layout whose first root has no tag is rejected here just as in the single-view
      // path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Looks up the layout resource id that belongs to a root tag. A null tag and a tag not listed in
   * LayoutIdMap both give 0. For example, "layout/view_search_0" gives R.layout.view_search, while
   * "layout/view_search_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // map.get returns null for an unknown tag, and that null must be checked before it is unboxed
    // to int.
    Integer tmpVal = LayoutIdMap.map.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: its map is built on the first call to getLayoutId, not when the outer mapper
   * loads, and class initialization ensures the map is built only once.
   */
  private static class LayoutIdMap {
    /**
     * Each tag string here matches the one the corresponding switch case accepts, so renaming a
     * layout means changing it here, in the switch and in LAYOUT_ID_MAP.
     */
    static final HashMap<String, Integer> map = new HashMap<String, Integer>(28);

    static {
      map.put("layout/activity_mvvm_base_0", R.layout.activity_mvvm_base);
      map.put("layout/activity_service_template_0", R.layout.activity_service_template);
      map.put("layout/activity_test_0", R.layout.activity_test);
      map.put("layout/activity_third_binding_0", R.layout.activity_third_binding);
      map.put("layout/activity_zone_choose_0", R.layout.activity_zone_choose);
      map.put("layout/adapter_navigation_classify_0", R.layout.adapter_navigation_classify);
      map.put("layout/adapter_third_binding_0", R.layout.adapter_third_binding);
      map.put("layout/fragment_element_0", R.layout.fragment_element);
      map.put("layout/item_weather_0", R.layout.item_weather);
      map.put("layout/item_zone_layout_0", R.layout.item_zone_layout);
      map.put("layout/item_zone_type_list_0", R.layout.item_zone_type_list);
      map.put("layout/layout_mvvm_custom_toolbar_0", R.layout.layout_mvvm_custom_toolbar);
      map.put("layout/layout_test_custom_view_0", R.layout.layout_test_custom_view);
      map.put("layout/test_item_0", R.layout.test_item);
      map.put("layout/view_banner_0", R.layout.view_banner);
      map.put("layout/view_consumption_1_0", R.layout.view_consumption_1);
      map.put("layout/view_divider_0", R.layout.view_divider);
      map.put("layout/view_graphic_infomation_1_0", R.layout.view_graphic_infomation_1);
      map.put("layout/view_horizontal_news_0", R.layout.view_horizontal_news);
      map.put("layout/view_indicator_0", R.layout.view_indicator);
      map.put("layout/view_kong_kim1_0", R.layout.view_kong_kim1);
      map.put("layout/view_kong_kim2_0", R.layout.view_kong_kim2);
      map.put("layout/view_navigation1_0", R.layout.view_navigation1);
      map.put("layout/view_news_vertical1_0", R.layout.view_news_vertical1);
      map.put("layout/view_news_vertical2_0", R.layout.view_news_vertical2);
      map.put("layout/view_notify_0", R.layout.view_notify);
      map.put("layout/view_search_0", R.layout.view_search);
      map.put("layout/view_top_navigation_0", R.layout.view_top_navigation);
    }
  }

  /**
   * Holder class for binding variable names by id, built on the first call to convertBrIdToString;
   * the ids run from 0 to 20 with no gaps.
   */
  private static class KeyStringMap {
    static final SparseArray<String> keys = new SparseArray<String>(21);

    static {
      // Id 0 is "_all", which data binding uses to mean every property at once, not a single
      // field.
      keys.put(0, "_all");
      keys.put(1, "adapter");
      keys.put(2, "avatar");
      keys.put(3, "coverImgUrl");
      keys.put(4, "data");
      keys.put(5, "id");
      keys.put(6, "moduleId");
      keys.put(7, "moduleName");
      keys.put(8, "nickName");
      keys.put(9, "playCount");
      keys.put(10, "seriesId");
      keys.put(11, "seriesName");
      keys.put(12, "shareCount");
      keys.put(13, "thumbsCount");
      keys.put(14, "thumbsStatus");
      keys.put(15, "title");
      keys.put(16, "uploadCdnUrl");
      keys.put(17, "uploadUrl");
      keys.put(18, "videoDuration");
      keys.put(19, "view");
      // 20 is the highest id, which is why the array was created with a capacity of 21.
      keys.put(20, "viewModel");
    }
  }
}
