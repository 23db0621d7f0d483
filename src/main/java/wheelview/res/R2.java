/*
 * Resource constants for the wheel view, grouped in nested classes that cannot be instantiated:
 * attribute ids, view ids, a default style and a styleable array. WheelStyleable.WheelView lists
 * attribute ids in a fixed order, and each WheelView_* constant gives the position of the matching
 * attribute in that array. The array and WheelAttr hold the same id values, so the two must be
 * changed together.
 */
package wheelview.res;

public final class R2 {
  private R2() {
  }

  /**
   * Attribute ids. Every one except WheelStyle also appears, in ascending order, in
   * WheelStyleable.WheelView.
   */
  public static final class WheelAttr {
    public static final int WheelStyle=0x7f040003;

    public static final int wheel_atmosphericEnabled=0x7f04040f;

    public static final int wheel_curtainColor=0x7f040410;

    public static final int wheel_curtainCorner=0x7f040411;

    public static final int wheel_curtainEnabled=0x7f040412;

    public static final int wheel_curtainRadius=0x7f040413;

    public static final int wheel_curvedEnabled=0x7f040414;

    public static final int wheel_curvedIndicatorSpace=0x7f040415;

    public static final int wheel_curvedMaxAngle=0x7f040416;

    public static final int wheel_cyclicEnabled=0x7f040417;

    public static final int wheel_indicatorColor=0x7f04041d;

    public static final int wheel_indicatorEnabled=0x7f04041e;

    public static final int wheel_indicatorSize=0x7f04041f;

    public static final int wheel_itemSpace=0x7f040421;

    public static final int wheel_itemTextAlign=0x7f040422;

    public static final int wheel_itemTextBoldSelected=0x7f040423;

    public static final int wheel_itemTextColor=0x7f040424;

    public static final int wheel_itemTextColorSelected=0x7f040425;

    public static final int wheel_itemTextSize=0x7f040426;

    public static final int wheel_itemTextSizeSelected=0x7f040427;

    public static final int wheel_maxWidthText=0x7f04042a;

    public static final int wheel_sameWidthEnabled=0x7f04042e;

    public static final int wheel_visibleItemCount=0x7f040434;

    private WheelAttr() {
    }
  }

  /**
   * View id constants, one for each position or alignment name.
   */
  public static final class WheelId {
    public static final int all=0x7f0a005e;

    public static final int bottom=0x7f0a0081;

    public static final int center=0x7f0a00b1;

    public static final int left=0x7f0a025d;

    public static final int none=0x7f0a031d;

    public static final int right=0x7f0a03b6;

    public static final int top=0x7f0a04b4;

    private WheelId() {
    }
  }

  /**
   * Holds a single style resource id, WheelDefault.
   */
  public static final class WheelStyleRes {
    public static final int WheelDefault=0x7f1301d9;

    private WheelStyleRes() {
    }
  }

  public static final class WheelStyleable {
    /**
     * Sorted by ascending id, and the indices below follow this order. For example,
     * wheel_curvedMaxAngle is 0x7f040416, the eighth entry, so its index is 7.
     */
    public static final int[] WheelView = {
      0x7f04040f, 0x7f040410, 0x7f040411, 0x7f040412,
      0x7f040413, 0x7f040414, 0x7f040415, 0x7f040416,
      0x7f040417, 0x7f04041d, 0x7f04041e, 0x7f04041f,
      0x7f040421, 0x7f040422, 0x7f040423, 0x7f040424,
      0x7f040425, 0x7f040426, 0x7f040427, 0x7f04042a,
      0x7f04042e, 0x7f040434
    };

    /**
     * Indices run from 0 to 21 without gaps, one for each entry in the WheelView array.
     */
    public static final int WheelView_wheel_atmosphericEnabled=0;

    public static final int WheelView_wheel_curtainColor=1;

    public static final int WheelView_wheel_curtainCorner=2;

    public static final int WheelView_wheel_curtainEnabled=3;

    public static final int WheelView_wheel_curtainRadius=4;

    public static final int WheelView_wheel_curvedEnabled=5;

    public static final int WheelView_wheel_curvedIndicatorSpace=6;

    public static final int WheelView_wheel_curvedMaxAngle=7;

    public static final int WheelView_wheel_cyclicEnabled=8;

    public static final int WheelView_wheel_indicatorColor=9;

    public static final int WheelView_wheel_indicatorEnabled=10;

    public static final int WheelView_wheel_indicatorSize=11;

    public static final int WheelView_wheel_itemSpace=12;

    public static final int WheelView_wheel_itemTextAlign=13;

    public static final int WheelView_wheel_itemTextBoldSelected=14;

    public static final int WheelView_wheel_itemTextColor=15;

    public static final int WheelView_wheel_itemTextColorSelected=16;

    public static final int WheelView_wheel_itemTextSize=17;

    public static final int WheelView_wheel_itemTextSizeSelected=18;

    public static final int WheelView_wheel_maxWidthText=19;

    public static final int WheelView_wheel_sameWidthEnabled=20;

    /**
     * Index 21 is the last of the 22 array entries. An attribute inserted into the array needs its
     * own index here, and every later index must shift by one.
     */
    public static final int WheelView_wheel_visibleItemCount=21;

    private WheelStyleable() {
    }
  }
}
