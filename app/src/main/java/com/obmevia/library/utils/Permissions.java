/*
 * Runs as a short-lived activity that checks and, if needed, requests one group of runtime
 * permissions, chosen by a PermmisionType stored in the launching intent under "permmisionType".
 * onCreate picks one of five check methods. Each builds its permission array, tests every entry
 * with checkSelfPermission, and then either calls requestPermissions with pCode or, if all are
 * granted, reports (true, true) and finishes. After a dialog, onRequestPermissionsResult reports
 * (allGranted, false) and finishes. The listener is static, so it must be set through
 * setPermissionListener before launch and stays set across launches.
 */
package com.obmevia.library.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Permissions extends AppCompatActivity {

	/**
	 * One listener is shared by every launch of this activity. When it is null, results are
	 * dropped but the activity still finishes.
	 */
	public static PermissionListener permissionListener;
	/**
	 * Filled by the last check method. onRequestPermissionsResult reads its own parameter of the
	 * same name instead.
	 */
	private String[] permissions;
	
	/**
	 * onCreate switches on the constant itself, so the int code carried by each value plays no
	 * part in choosing the check.
	 */
	public enum PermmisionType{
		ReadWrite(0),
		Camera(1),
		Phone(2),
		Location(3),
        Write_Calendar(4);
		
		private final int code;
		
		PermmisionType(int code){
			this.code = code;
		}
		
		public int getCode() {
			return code;
		}
	};
	
	public static void setPermissionListener(PermissionListener permissionListener) {
		Permissions.permissionListener = permissionListener;
	}
	
	/**
	 * Only equality matters: the same value is passed to requestPermissions and compared in the
	 * result callback, which ignores any other code.
	 */
	private int pCode = 12321;  //we will check this code to match the request code

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The caller must have put a PermmisionType under exactly this key, or the cast fails.
		PermmisionType type = (PermmisionType) getIntent().getExtras().get("permmisionType");
		switch (type) {
		case ReadWrite:
			checkPermissionsReadWrite();
			break;
		case Camera:
			checkPermissionsCameraWrite();
			break;
		case Phone:
			checkPermissionsPhone();
			break;
		case Location:
			checkLocationPermission();
			break;
        case Write_Calendar:
            checkWriteCalendarPermission();
            break;

		}
	}

	private void checkLocationPermission() {
		permissions = new String[]
				{
						Manifest.permission.ACCESS_FINE_LOCATION
				};

		boolean needRequest = false;

		// A single missing permission sets needRequest, and then the whole array is requested,
		// including entries already granted.
		for (String permission : permissions) {
			if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				needRequest = true;
			}
		}

		if (needRequest) {
			requestPermissions(permissions, pCode);
		}
		else {
			if (permissionListener != null) {
				permissionListener.permissionResult(true, true);
			}
			finish();
		}
	}
    private void checkWriteCalendarPermission() {
        // Write and read are requested together, so both must be granted for a true result.
        permissions = new String[]
                {
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                };

        boolean needRequest = false;

        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                needRequest = true;
             }
        }

        if (needRequest) {
            requestPermissions(permissions, pCode);
        }
        else {
            if (permissionListener != null) permissionListener.permissionResult(true, true);
            finish();
        }
    }

	public void checkPermissionsPhone()
	{
		permissions = new String[]
				{
						Manifest.permission.CALL_PHONE
				};

		boolean needRequest = false;

		for (String permission : permissions) {
			if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				needRequest = true;
			}
		}

		if (needRequest) {
			requestPermissions(permissions, pCode);
		}
		else {
			if (permissionListener != null) permissionListener.permissionResult(true, true);
			finish();
		}
	}

	public void checkPermissionsReadWrite()
	{
		permissions = new String[]
				{
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE
				};

		boolean needRequest = false;

		for (String permission : permissions) {
			if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				needRequest = true;
			}
		}

		if (needRequest) {
			requestPermissions(permissions, pCode);
		}
		else {
			if (permissionListener != null) permissionListener.permissionResult(true, true);
			finish();
		}

	}

	public void checkPermissionsCameraWrite()
	{
		// Camera is paired with external write, so denying storage makes the whole request count
		// as denied.
		permissions = new String[]
				{
						Manifest.permission.CAMERA,
						Manifest.permission.WRITE_EXTERNAL_STORAGE
				};

		boolean needRequest = false;

		for (String permission : permissions) {
			if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				needRequest = true;
			}
		}

		if (needRequest) {
			requestPermissions(permissions, pCode);
		}
		else {
			if (permissionListener != null) permissionListener.permissionResult(true, true);
			finish();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == pCode)
		{
			// An empty grantResults array leaves this false, so it is reported as not granted.
			boolean allGranted = grantResults.length > 0;

			for (int i = 0; i < permissions.length; i++)
			{
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
				{
					allGranted = false;
				}
			}

			if (allGranted)
			{
				if (permissionListener != null) {
					permissionListener.permissionResult(true, false);
				}
			}
			else {
				if (permissionListener != null) {
					permissionListener.permissionResult(false, false);
				}
			}

			// The activity closes after either outcome, so each launch reports at most once.
			finish();
		}
	}
}
