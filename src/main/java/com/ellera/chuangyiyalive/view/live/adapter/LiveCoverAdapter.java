/*
 * Placeholder MultiItemTypeAdapter with no delegates, whose protected constructor passes null
 * context and data.
 */
package com.ellera.chuangyiyalive.view.live.adapter;

import com.ellera.lib_common_ui.recyclerview.MultiItemTypeAdapter;

/**
 * 占位符<b>Stub</b>
 */
public class LiveCoverAdapter extends MultiItemTypeAdapter {

    protected LiveCoverAdapter() {
        super(null, null);
    }

}
