// Stand-in for the vivo account SDK's exit dialog callback.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {

    void onExitCancel();

    void onExitConfirm();
}
