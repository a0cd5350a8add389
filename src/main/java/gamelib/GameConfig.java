/*
 * Holds global switches the library reads: the feedback icon and its contact, the banner flags,
 * and three product arrays that must stay the same length because GameApi indexes them all with
 * one position.
 */
package gamelib;

public class GameConfig {
    public static boolean need_feedback = true;
    public static String us_qq = "YOUR_QQ";
    public static boolean bottomBanner = false;
    public static boolean show_banner_flag = false;

    // The products the game sells: id, name and price in yuan, row by row.
    public static String[] product_ids = {"1", "2", "3"};
    public static String[] product_names = {"60钻石", "300钻石", "去广告"};
    public static double[] product_amounts = {6, 30, 12};
}
