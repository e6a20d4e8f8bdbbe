/*
 * Shows one dialog on launch that tells the user this theme cannot run by itself. When none of
 * four related packages is installed, the dialog also offers a download button. That button opens
 * a store link, picking the WiFi build when isDeviceWiFiOnly says so, and falls back to a web
 * search if no app can open the link. packageExists probes the package manager for each name.
 * Every button dismisses the dialog and finishes the activity, so the dialog is the screen's only
 * exit.
 */
package apps.droidnotify.theme.wp7.red;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Window;

public class MainActivity extends Activity {
	
	/**
	 * Package names probed in onCreate; the download offer appears only when all four are absent.
	 */
	private static final String DROID_NOTIFY_BASIC = "apps.droidnotify";
	private static final String DROID_NOTIFY_PRO = "apps.droidnotifydonate";
	private static final String DROID_NOTIFY_BASIC_WIFI = "com.droidnotify.lite.wifi";
	private static final String DROID_NOTIFY_PRO_WIFI = "com.droidnotify.pro.wifi";
	private static final boolean _AndroidVersion = true;
	private static final boolean _AmazonVersion = false;
	private static final boolean _SamsungVersion = false;
	private static final boolean _SlideMeVersion = false;
	
	
	public static final String APP_ANDROID_URL = "http://market.android.com/details?id=apps.droidnotify";
	public static final String APP_PRO_ANDROID_URL = "http://market.android.com/details?id=apps.droidnotifydonate";
	public static final String APP_PRO_WIFI_ANDROID_URL = "http://market.android.com/details?id=com.droidnotify.pro.wifi";
	
	public static final String APP_AMAZON_URL = "http://www.amazon.com/gp/mas/dl/android?p=apps.droidnotify";
	public static final String APP_PRO_AMAZON_URL = "http://www.amazon.com/gp/mas/dl/android?p=apps.droidnotifydonate";
	public static final String APP_PRO_WIFI_AMAZON_URL = "http://www.amazon.com/gp/mas/dl/android?p=com.droidnotify.pro.wifi";
	
	public static final String APP_SAMSUNG_URL = "samsungapps://ProductDetail/apps.droidnotify";
	public static final String APP_PRO_SAMSUNG_URL = "samsungapps://ProductDetail/apps.droidnotifydonate";
	public static final String APP_PRO_WIFI_SAMSUNG_URL = "samsungapps://ProductDetail/com.droidnotify.pro.wifi";
	
	public static final String APP_SLIDEME_URL = "sam://details?id=apps.droidnotify";	
	public static final String APP_PRO_SLIDEME_URL = "sam://details?id=apps.droidnotifydonate";
	public static final String APP_PRO_WIFI_SLIDEME_URL = "sam://details?id=com.droidnotify.pro.wifi";
	
	public static final String APP_GOOGLE_URL = "http://google.com/search?q=Android+Droid+Notify+Pro";
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must be called before setContentView, because the platform rejects window feature
        // requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        
        // The listeners need the outer activity to call finish(); inside an anonymous class, this
        // refers to the listener instead.
        final MainActivity activity = this;
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
    	alertDialog.setIcon(R.drawable.ic_launcher_notify_theme);    	
    	// If even one package is installed, for example only the WiFi lite one, the else branch
    	// runs and the dialog has no download button.
    	if((!packageExists(DROID_NOTIFY_BASIC)) && 
    			(!packageExists(DROID_NOTIFY_PRO)) && 
    			(!packageExists(DROID_NOTIFY_BASIC_WIFI)) &&
    			(!packageExists(DROID_NOTIFY_PRO_WIFI))){			
	    	alertDialog.setTitle(getString(R.string.app_download_title));
	    	alertDialog.setMessage(getString(R.string.app_name_desc) + "\n\n" + getString(R.string.app_not_runnable_message) + "\n\n" + getString(R.string.app_download_message));
	    	alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.download_now), new DialogInterface.OnClickListener() {
	    		@Override
	    		public void onClick(DialogInterface dialog, int which) {
	    			try {
	    				// The regular build's link is the default and is replaced only when the
	    				// device is judged WiFi-only.
	    				String downloadURL = APP_PRO_ANDROID_URL;
	    				if(isDeviceWiFiOnly(activity)){
	    					downloadURL = APP_PRO_WIFI_ANDROID_URL;
	    				}
	    				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadURL)));	    				    				
	    				dialog.dismiss();
	    				activity.finish();	
					} catch (ActivityNotFoundException ANFE) {
						dialog.dismiss();
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(APP_GOOGLE_URL)));
	    				dialog.dismiss();
	    				activity.finish();							
					}
	    		}
	    	});
    	}else{
    		alertDialog.setTitle(getString(R.string.app_not_runnable_title));
	    	alertDialog.setMessage(getString(R.string.app_name_desc) + "\n\n" + getString(R.string.app_not_runnable_message));    			    		
    	}
    	// Added in both branches, so the dialog always has at least a close button that ends the
    	// activity.
    	alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.close), new DialogInterface.OnClickListener() {
    		@Override
    		public void onClick(DialogInterface dialog, int which) {
    			dialog.dismiss();
    			activity.finish();
    		}
    	});
    	alertDialog.show();
    }
	
	/**
	 * Returns false when getApplicationInfo throws NameNotFoundException for the name; flags 0
	 * requests no extra metadata.
	 */
	private boolean packageExists(String targetPackage){
        PackageManager pm = getPackageManager();
        try {
                pm.getApplicationInfo(targetPackage,0);
        } catch (PackageManager.NameNotFoundException e) {
                return false;
        }
        return true;
	}
	
	/**
	 * Starts from true, so a device without the telephony feature is always reported as WiFi-only.
	 */
	private boolean isDeviceWiFiOnly(Context context){
		boolean isWiFiOnly = true;
		//Check for telephony first
		PackageManager packageManager = context.getPackageManager();
		if(packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
	        //In airplane mode, a missing device id marks a WiFi only device
			if(Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0){
				// A null device id gives true. If reading the id throws, the exception is
				// swallowed and the result stays true.
				try {
					final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					String deviceId = tm.getDeviceId();
					isWiFiOnly = (deviceId == null);			
				}catch(Exception ex){}
			}else{
				// Outside airplane mode, a device that has the telephony feature is always treated
				// as having a cellular radio.
				isWiFiOnly = false;
			}
	    }
		return isWiFiOnly;
	}
}
