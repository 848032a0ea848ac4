package com.cylalia.components.tool.utilcode.lib;

public final class R {

  public static final class drawable {
    public static final int icon_failed_linear=2131231292;
    public static final int icon_loading=2131231310;
    public static final int icon_right_linear=2131231321;
    public static final int utils_toast_bg=2131231751;

    private drawable() {}
  }

  public static final class id {
    public static final int message=2131362761;
    public static final int utvBottomIconView=2131363484;
    public static final int utvLeftIconView=2131363485;
    public static final int utvRightIconView=2131363486;
    public static final int utvTopIconView=2131363487;

    private id() {}
  }

  public static final class layout {
    public static final int utils_toast_view=2131558841;
    public static final int utils_toast_view_center=2131558842;

    private layout() {}
  }

  public static final class string {
    public static final int overall_defult_unkown=2132017918;
    public static final int toast_connect_failed=2132018145;
    public static final int toast_failed=2132018146;
    public static final int toast_loading=2132018147;
    public static final int toast_succeed=2132018148;

    private string() {}
  }

  public static final class style {
    public static final int ActivityBgWhite=2132082691;
    public static final int ActivityTranslucent=2132082692;

    private style() {}
  }

  public static final class xml {
    public static final int util_code_provider_paths=2132213768;

    private xml() {}
  }
}
