package com.in.groupbaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.in.groupbaz.host.AppHost;
import com.in.groupbaz.view.LoginActivity;
import com.in.groupbaz.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own start, as the host runs it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startWhileLoggedOutReachesLoginWithPhoneField() throws Exception {
        TestUtil.backend();
        Activity screen = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), 5);

        // The intent named MainActivity, so this shows the app redirected on its own.
        assertEquals(LoginActivity.class, screen.getClass());
        assertTrue(screen.findViewById(R.id.mobileNumber_ed).isShown());
    }
}
