package com.milevex.weizhang.update;

import static com.milevex.weizhang.StartApp.launch;
import static com.milevex.weizhang.StartApp.open;
import static com.milevex.weizhang.StartApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.milevex.weizhang.R;
import com.milevex.weizhang.StubServerRule;
import com.milevex.weizhang.view.UpdateDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

	@Rule
	public StubServerRule server = new StubServerRule();

	@Test
	public void anOlderAppMustUpdateAndInstallsTheServicesPackage() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Version code 0 is set before launch, so the app starts out reporting a version older
		// than any positive one.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
		Activity welcome = launch();
		welcome.findViewById(R.id.img_go_home).performClick();
		Activity home = open(shadowOf(welcome).getNextStartedActivity());

		// The dialog only appears after the check answers, so the test waits instead of reading it
		// at once.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
		Dialog update = ShadowDialog.getLatestDialog();
		update.findViewById(R.id.update_ok).performClick();
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent install = shadowOf(home).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/weizhang.apk")),
				Files.readAllBytes(new File(install.getData().getPath()).toPath()));
		// Home is left finishing, so the out-of-date app does not stay in use.
		assertTrue(home.isFinishing());
	}
}
