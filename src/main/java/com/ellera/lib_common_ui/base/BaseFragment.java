package com.ellera.lib_common_ui.base;

import androidx.fragment.app.Fragment;

/**
 * 所有 Fragment 的基类。
 */
public class BaseFragment extends Fragment {
}
