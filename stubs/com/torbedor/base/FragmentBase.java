// Stand-in for the host's base library: the plug-ins' base fragment.
package com.torbedor.base;

import androidx.fragment.app.Fragment;

public class FragmentBase extends Fragment {
}
