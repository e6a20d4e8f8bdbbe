/*
 * Prints the dialog that MainActivity raises under Robolectric as plain text, so its content can
 * be read without a device. Any companion package is marked installed before the activity is
 * built, so setup() already sees it.
 */
package apps.droidnotify.theme.wp7.red;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start: Robolectric stands in for the device, and this starts MainActivity as the
 * launcher does, then prints the dialog the user sees. -Dinstalled names a companion package to
 * mark installed first. Run with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() {
		String installed = System.getProperty("installed");
		// An unset or empty property skips the install and leaves no companion present.
		if(installed != null && !installed.isEmpty()){
			PackageInfo packageInfo = new PackageInfo();
			packageInfo.packageName = installed;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
		}
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// setup() takes the activity through create, start and resume. The dialog comes from
		// Robolectric's record of the most recently shown one, not from the activity.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("App: " + activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
		System.out.println("Icon: " + activity.getResources().getResourceName(shadowOf(dialog).getIconId()));
		System.out.println("Title: " + shadowOf(dialog).getTitle());
		System.out.println("Message:\n" + shadowOf(dialog).getMessage());
		// A button that is not VISIBLE is left out, as the positive one is when a companion is
		// installed.
		for(int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}){
			Button button = dialog.getButton(which);
			if(button.getVisibility() == View.VISIBLE){
				System.out.println("Button: " + button.getText());
			}
		}
	}
}
