package com.in.groupbaz.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.in.groupbaz.listener.HandleBackInterface;

import java.util.List;

/**
 * Hands a back press down a fragment's children: the topmost visible child that implements
 * HandleBackInterface and consumes it wins; otherwise the child back stack is popped if it has
 * entries. Returns whether the press was consumed.
 */
public class HandleBackUtil {

    public static boolean handleBackPress(Fragment fragment) {
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (child != null && child.isVisible() && child instanceof HandleBackInterface
                    && ((HandleBackInterface) child).onBackPressed()) {
                return true;
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
