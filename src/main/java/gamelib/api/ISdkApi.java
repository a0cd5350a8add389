/*
 * On each back press GameApi calls do_not_intercept and then sdkApiOnGameExit, and each purchase
 * goes to sdkApiDoPay.
 */
package gamelib.api;

/**
 * What a channel's SDK glue gives the library: GameApi hands the game's pay and exit requests to
 * the one that initLib registered.
 */
public interface ISdkApi {
    void realInit();

    void triggerAuth(boolean realLogic);

    int sdkApiInitSwitch();

    /** True when the SDK handles the exit itself; false leaves it to GameApi's confirm dialog. */
    boolean sdkApiOnGameExit();

    void sdkApiHandleOrderDrop();

    int sdkApiGetCode();

    /** True when the back key is to go on to the activity. */
    boolean do_not_intercept();

    boolean sdkApiNeedBuy();

    /**
     * paypre and iid arrive unchanged from GameApi.doPay.
     */
    void sdkApiDoPay(String paypre, String iid);
}
