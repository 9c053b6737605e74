/*
 * Gives each image a fixed int identifier as a public static final field, so code can name bubble,
 * marker, menu, zoom, navigation and map-control images by constant. Fields hold only literals and
 * the class has no methods or state; being compile-time constants, uses elsewhere are inlined, so
 * changing a value means rebuilding the code that reads it.
 */
package org.osmdroid.library;

public final class R$drawable {
  /**
   * Same name as the layout constant in R$layout, but a different value and a different kind of
   * resource.
   */
  public static final int bonuspack_bubble = 2131230948;
  public static final int marker_default = 2131231051;
  public static final int btn_moreinfo = 2131230955;
  public static final int marker_default_focused_base = 2131231052;
  public static final int moreinfo_arrow = 2131231063;
  public static final int moreinfo_arrow_pressed = 2131231064;
  public static final int ic_menu_compass = 2131231030;
  public static final int ic_menu_mapmode = 2131231031;
  public static final int ic_menu_mylocation = 2131231032;
  public static final int ic_menu_offline = 2131231033;
  public static final int zoom_in = 2131231246;
  public static final int zoom_out = 2131231247;
  public static final int center = 2131230982;
  public static final int round_navigation_white_48 = 2131231123;
  public static final int twotone_navigation_black_48 = 2131231225;
  public static final int navto_small = 2131231080;
  public static final int person = 2131231118;
  public static final int next = 2131231081;
  public static final int previous = 2131231121;
  public static final int sharp_add_black_36 = 2131231216;
  public static final int sharp_remove_black_36 = 2131231217;
  public static final int osm_ic_center_map = 2131231114;
  public static final int osm_ic_follow_me = 2131231115;
  public static final int osm_ic_follow_me_on = 2131231116;
  public static final int osm_ic_ic_map_ortho = 2131231117;
}
