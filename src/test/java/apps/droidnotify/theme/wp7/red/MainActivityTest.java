/*
 * Checks MainActivity's launch dialog and what its two buttons do. Robolectric shadows fake
 * installed packages, telephony, settings and activity resolution. Each test arranges that shadow
 * state before calling launch, so the dialog and the download target are read from it. downloadUrl
 * chains launch, a positive click and a look at the next started activity, and on the way asserts
 * that the dialog closed and the activity is finishing.
 */
package apps.droidnotify.theme.wp7.red;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Robolectric gives each test a fresh application, so state set through these shadows does not
	 * carry over between tests.
	 */
	private final Application application = RuntimeEnvironment.getApplication();
	private final ShadowPackageManager packageManager = shadowOf(application.getPackageManager());
	private MainActivity activity;

	/**
	 * Builds a new activity on every call and overwrites the field, so later assertions refer to
	 * the latest launch.
	 */
	private AlertDialog launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * The dialog's click handling is delivered through the main looper, so idling it lets
	 * dismissal and finish happen before anything is asserted.
	 */
	private void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Each call launches a fresh activity, so one test can call it again after changing device
	 * state.
	 */
	private String downloadUrl() {
		AlertDialog dialog = launch();
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent intent = shadowOf(application).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
		return intent.getDataString();
	}

	/**
	 * Telephony is always turned on here; the flag only sets airplane mode, written as 1 or 0.
	 */
	private void setPhone(boolean airplaneMode) {
		packageManager.setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		Settings.System.putInt(application.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, airplaneMode ? 1 : 0);
	}

	@Test
	public void launchWithoutCompanionOffersDownload() {
		AlertDialog dialog = launch();
		assertEquals(activity.getString(R.string.app_download_title), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.app_name_desc) + "\n\n" + activity.getString(R.string.app_not_runnable_message)
				+ "\n\n" + activity.getString(R.string.app_download_message), shadowOf(dialog).getMessage());
		assertEquals(activity.getString(R.string.download_now), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals(activity.getString(R.string.close), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		assertEquals(R.drawable.ic_launcher_notify_theme, shadowOf(dialog).getIconId());
	}

	@Test
	public void launchWithAnyCompanionInstalledOnlyCloses() {
		// Each companion is installed alone and removed at the end of its pass, which shows any
		// single one is enough; the package name is the assertion message, so a failure says which
		// one it was.
		for (String companion : new String[] {"apps.droidnotify", "apps.droidnotifydonate", "com.droidnotify.lite.wifi", "com.droidnotify.pro.wifi"}) {
			PackageInfo packageInfo = new PackageInfo();
			packageInfo.packageName = companion;
			packageManager.installPackage(packageInfo);
			AlertDialog dialog = launch();
			assertEquals(companion, activity.getString(R.string.app_not_runnable_title), shadowOf(dialog).getTitle());
			assertEquals(activity.getString(R.string.app_name_desc) + "\n\n" + activity.getString(R.string.app_not_runnable_message),
					shadowOf(dialog).getMessage());
			assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
			assertEquals(activity.getString(R.string.close), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
			packageManager.removePackage(companion);
		}
	}

	@Test
	public void downloadOnPhoneOpensProListing() {
		setPhone(false);
		assertEquals(MainActivity.APP_PRO_ANDROID_URL, downloadUrl());
	}

	@Test
	public void downloadOnWiFiOnlyDeviceOpensWiFiListing() {
		// The permission is granted first so a device id can be read. The listing switches to Pro
		// only once telephony exists and a device id is set, even with airplane mode on.
		shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// No telephony feature.
		assertEquals(MainActivity.APP_PRO_WIFI_ANDROID_URL, downloadUrl());
		// Telephony in airplane mode without a device id.
		setPhone(true);
		assertEquals(MainActivity.APP_PRO_WIFI_ANDROID_URL, downloadUrl());
		// Telephony in airplane mode with a device id.
		shadowOf((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("358240051111110");
		assertEquals(MainActivity.APP_PRO_ANDROID_URL, downloadUrl());
	}

	@Test
	public void downloadWithoutStoreOpensSearch() {
		// With checkActivities on, an intent that no activity resolves throws
		// ActivityNotFoundException. Only the search URL is made resolvable, so the download falls
		// back to it when the store listing cannot open.
		shadowOf(application).checkActivities(true);
		packageManager.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.APP_GOOGLE_URL)), new ResolveInfo());
		assertEquals(MainActivity.APP_GOOGLE_URL, downloadUrl());
	}

	@Test
	public void closeDismissesAndFinishes() {
		AlertDialog dialog = launch();
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
		// A null next activity shows Close never opens any listing.
		assertNull(shadowOf(application).getNextStartedActivity());
	}
}
