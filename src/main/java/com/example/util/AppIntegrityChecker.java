package com.example.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.example.aioeprep.PDFShow;
import com.example.response.IntegrityRP;
import com.example.rest.ApiClient;
import com.example.rest.ApiInterface;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * App Integrity Checker
 *
 * Calculates a hash over the watermark-related code of PDFShow and sends it,
 * together with the app version and device info, to the server for verification.
 */
public class AppIntegrityChecker {
    private static final String TAG = "AppIntegrityChecker";

    private static final String EXPECTED_HASH_KEY = "expected_hash";

    /**
     * Calculate hash of critical app code INCLUDING watermark implementation details
     *
     * Factors include:
     * 1. displayFromFile method signature
     * 2. Watermark code markers (hardcoded checks)
     * 3. App version
     */
    public static String calculateAppHash(Context context) {
        try {
            // Get the watermark code from PDFShow class using reflection
            Class<?> pdfShowClass = PDFShow.class;

            // Get displayFromFile method signature
            java.lang.reflect.Method displayFromFileMethod = pdfShowClass.getDeclaredMethod("displayFromFile", File.class, int.class);
            String methodSignature = displayFromFileMethod.toString();

            // Get class name
            String className = pdfShowClass.getName();

            // Markers describing the watermark-related members of PDFShow
            String watermarkCodeMarkers = getWatermarkCodeMarkers();

            // App version code
            String version = getAppVersion(context);

            // Combine into hash input
            String hashInput = className + methodSignature + watermarkCodeMarkers + version;

            // Calculate hash
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(hashInput.getBytes("UTF-8"));

            // Convert to hex string
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }

            String result = hexString.toString();
            Log.d(TAG, "Calculated hash: " + result);
            return result;

        } catch (NoSuchMethodException e) {
            // Method not found (likely obfuscated/renamed)
            Log.e(TAG, "Method not found: displayFromFile", e);
            return calculateFallbackHash(context);
        } catch (java.security.NoSuchAlgorithmException e) {
            // SHA-256 not available
            Log.e(TAG, "SHA-256 algorithm not found", e);
            return calculateFallbackHash(context);
        } catch (Exception e) {
            Log.e(TAG, "Error calculating hash", e);
            return calculateFallbackHash(context);
        }
    }

    /**
     * Get watermark code markers AND VERIFY they actually exist in the code
     *
     * Includes the signatures of displayFromFile and Method.getUserEmail,
     * the presence of the pdfView and method fields in PDFShow, fixed
     * watermark configuration markers and the availability of Paint/Canvas.
     */
    private static String getWatermarkCodeMarkers() {
        try {
            StringBuilder markers = new StringBuilder();

            // Get PDFShow class
            Class<?> pdfShowClass = PDFShow.class;

            // Try to access displayFromFile method (tampering may remove it)
            java.lang.reflect.Method displayFromFileMethod = pdfShowClass.getDeclaredMethod("displayFromFile", File.class, int.class);

            if (displayFromFileMethod == null) {
                Log.e(TAG, "displayFromFile method not found");
                return "WATERMARK_MISSING";
            }

            // Add to markers (if method exists, it affects hash)
            markers.append(displayFromFileMethod.toString());

            // Try to access Method class and getUserEmail (tampering may remove it)
            try {
                Class<?> methodClass = Class.forName("com.example.util.Method");
                java.lang.reflect.Method getUserEmailMethod = methodClass.getMethod("getUserEmail");

                if (getUserEmailMethod == null) {
                    markers.append("GETUSEREMAIL_MISSING");
                } else {
                    markers.append(getUserEmailMethod.toString());
                }
            } catch (Exception e) {
                Log.w(TAG, "Could not verify Method.getUserEmail: " + e.getMessage());
                markers.append("GETUSEREMAIL_CHECK_FAILED");
            }

            // Check for PDF view field in PDFShow
            try {
                Field pdfViewField = pdfShowClass.getDeclaredField("pdfView");
                if (pdfViewField != null) {
                    markers.append("pdfView_EXISTS");
                }
            } catch (NoSuchFieldException e) {
                Log.w(TAG, "pdfView field not found: " + e.getMessage());
                markers.append("pdfView_MISSING");
            }

            // Verify Method field in PDFShow for watermarking
            try {
                Field methodField = pdfShowClass.getDeclaredField("method");
                if (methodField != null) {
                    markers.append("methodField_EXISTS");
                }
            } catch (NoSuchFieldException e) {
                Log.w(TAG, "method field not found: " + e.getMessage());
                markers.append("methodField_MISSING");
            }

            // Hardcoded watermark configuration markers
            markers.append("WATERMARK_COLOR_36454F");      // Charcoal gray RGB color
            markers.append("WATERMARK_ALPHA_51");          // Alpha transparency: 20%
            markers.append("WATERMARK_ROWS_3");            // Grid rows: 3
            markers.append("WATERMARK_COLS_3");            // Grid columns: 3
            markers.append("WATERMARK_ROTATE_45");         // Text rotation in degrees
            markers.append("WATERMARK_TEXT_SIZE_0.05");    // Text size as fraction of screen height

            // Verify Android Paint and Canvas classes available
            // These are needed for watermark drawing
            try {
                Class<?> paintClass = Class.forName("android.graphics.Paint");
                Class<?> canvasClass = Class.forName("android.graphics.Canvas");
                if (paintClass != null && canvasClass != null) {
                    markers.append("PAINT_CANVAS_AVAILABLE");
                }
            } catch (Exception e) {
                Log.w(TAG, "Paint/Canvas classes not accessible: " + e.getMessage());
                markers.append("PAINT_CANVAS_MISSING");
            }

            String result = markers.toString();
            Log.d(TAG, "Code markers verified, length: " + result.length());
            return result;

        } catch (Exception e) {
            Log.e(TAG, "Error getting code markers: " + e.getMessage(), e);
            return "WATERMARK_VERIFICATION_ERROR_" + e.getClass().getSimpleName();
        }
    }
    
    /**
     * Fallback hash if reflection fails
     */
    private static String calculateFallbackHash(Context context) {
        try {
            String packageName = context.getPackageName();
            String version = getAppVersion(context);
            String hashInput = packageName + version + "fallback";
            
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(hashInput.getBytes());
            
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            
            return hexString.toString();
        } catch (Exception e) {
            Log.e(TAG, "Error in fallback hash", e);
            return "error_hash";
        }
    }
    
    /**
     * Validate LOCAL integrity (before server check)
     * This catches obvious tampering like method removal
     * 
     * @return true if local integrity passes
     */
    public static boolean verifyLocalIntegrity() {
        try {
            // Try to get displayFromFile method
            Class<?> pdfShowClass = PDFShow.class;
            java.lang.reflect.Method displayFromFileMethod = pdfShowClass.getDeclaredMethod("displayFromFile", File.class, int.class);
            
            if (displayFromFileMethod != null) {
                Log.d(TAG, "Local integrity check passed");
                return true;
            }
            return false;
            
        } catch (NoSuchMethodException e) {
            // Method not found - TAMPERING DETECTED
            Log.e(TAG, "Local integrity check failed: Method not found", e);
            return false;
        } catch (Exception e) {
            Log.e(TAG, "Local integrity check failed", e);
            return false;
        }
    }
    
    /**
     * Server-side integrity verification
     * 
     * @param activity Current activity
     * @param method Method instance with user info
     * @param callback Result callback
     */
    public static void verifyServerIntegrity(Activity activity, com.example.util.Method method, 
                                            IntegrityCallback callback) {
        if (!method.isNetworkAvailable()) {
            Log.w(TAG, "No network available, skipping server integrity check");
            if (callback != null) {
                callback.onIntegrityResult(true, false, "No network", "valid");
            }
            return;
        }
        
        // Get app info
        String appVersion = getAppVersion(activity);
        String appHash = calculateAppHash(activity);
        String deviceInfo = getDeviceInfo(activity);

        Log.d(TAG, "Verifying integrity - Version: " + appVersion + ", Hash: " + appHash.substring(0, Math.min(20, appHash.length())) + "...");

        try {
            // Create request
            JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API(activity));
            jsObj.addProperty("user_id", method.getUserId());
            jsObj.addProperty("app_version", appVersion);
            jsObj.addProperty("app_hash", appHash);
            jsObj.addProperty("device_info", deviceInfo);
            
            // Make server call
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<IntegrityRP> call = apiService.verifyAppIntegrity(API.toBase64(jsObj.toString()));
            
            call.enqueue(new Callback<IntegrityRP>() {
                @Override
                public void onResponse(Call<IntegrityRP> call, Response<IntegrityRP> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        IntegrityRP integrityRP = response.body();

                        // Extract data from item_integrity_list
                        if (integrityRP.getItemIntegrityList() != null && !integrityRP.getItemIntegrityList().isEmpty()) {
                            IntegrityRP.ItemIntegrity itemIntegrity = integrityRP.getItemIntegrityList().get(0);

                            boolean isValid = itemIntegrity.isValid();
                            boolean updateRequired = itemIntegrity.isUpdate_required();
                            String status = itemIntegrity.getStatus();
                            String message = itemIntegrity.getMessage();

                            Log.d(TAG, "Server integrity result: " + status + " - " + message);

                            // Handle different status messages
                            if ("deprecated".equals(status)) {
                                // Version is deprecated - show warning but allow to continue
                                Log.w(TAG, "Version is deprecated");
                                activity.runOnUiThread(() -> {
                                    handleIntegrityFailure(activity, message, updateRequired, status);
                                });
                                if (callback != null) {
                                    callback.onIntegrityResult(true, updateRequired, message, status);
                                }
                            } else if ("update_required".equals(status) && isValid) {
                                // Update required - show update dialog
                                Log.w(TAG, "Force update required");
                                activity.runOnUiThread(() -> {
                                    handleIntegrityFailure(activity, message, updateRequired, status);
                                });
                                if (callback != null) {
                                    callback.onIntegrityResult(true, updateRequired, message, status);
                                }
                            } else {
                                // Pass the server result through
                                if (callback != null) {
                                    callback.onIntegrityResult(isValid, updateRequired, message, status);
                                }
                            }
                        } else {
                            Log.w(TAG, "Empty integrity response");
                            if (callback != null) {
                                callback.onIntegrityResult(false, false, "Invalid response", "invalid");
                            }
                        }
                    } else {
                        String errorBody = "Unknown error";
                        try {
                            if (response.errorBody() != null) {
                                errorBody = response.errorBody().string();
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Error reading error body", e);
                        }
                        Log.e(TAG, "Server integrity check failed - Code: " + response.code() + ", Body: " + errorBody);
                        Log.e(TAG, "Response body is null: " + (response.body() == null));
                        if (callback != null) {
                            callback.onIntegrityResult(false, false, "Server error: " + response.code(), "invalid");
                        }
                    }
                }
                
                @Override
                public void onFailure(Call<IntegrityRP> call, Throwable t) {
                    Log.e(TAG, "Server integrity check failed", t);
                    if (callback != null) {
                        callback.onIntegrityResult(false, false, "Network error", "invalid");
                    }
                }
            });
            
        } catch (Exception e) {
            Log.e(TAG, "Error verifying server integrity", e);
            if (callback != null) {
                callback.onIntegrityResult(false, false, "Error: " + e.getMessage(), "invalid");
            }
        }
    }
    
    /**
     * Get app version code
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                context.getPackageName(), 0);
            return String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Package not found", e);
            return "unknown";
        }
    }
    
    /**
     * Get app version name
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                context.getPackageName(), 0);
            return packageInfo.versionName != null ? packageInfo.versionName : "unknown";
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Package not found", e);
            return "unknown";
        }
    }
    
    /**
     * Get device information
     */
    public static String getDeviceInfo(Activity activity) {
        return android.os.Build.MANUFACTURER + " " +
               android.os.Build.MODEL + " " +
               "Android " + android.os.Build.VERSION.RELEASE;
    }
    
    /**
     * Handle integrity check failure
     * Shows update dialog if needed
     */
    public static void handleIntegrityFailure(Activity activity, String message, boolean updateRequired) {
        handleIntegrityFailure(activity, message, updateRequired, "invalid");
    }
    
    /**
     * Handle integrity check failure with status-specific handling
     */
    public static void handleIntegrityFailure(Activity activity, String message, boolean updateRequired, String status) {
        Log.e(TAG, "Integrity failure: " + message + " (Status: " + status + ")");
        // A screen that the user has left by the time the answer comes has no window for a dialog.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        
        // Handle deprecated status - show warning but allow to continue
        if ("deprecated".equals(status)) {
            showDeprecatedWarning(activity, message);
            return;
        }
        
        // Handle update required status
        if ("update_required".equals(status)) {
            showForceUpdateDialog(activity, message);
            return;
        }
        
        // Default handling for invalid/tampered cases
        String dialogMessage = "This app version is no longer supported. Please update to the latest version from the Play Store to continue using the app.";
        if (message != null && !message.isEmpty()) {
            dialogMessage = message;
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
                .setTitle("Update Required")
                .setMessage(dialogMessage)
                .setCancelable(false);

        // Update button when an update is required or the app is tampered, otherwise only a close button
        if (updateRequired || "tampered".equals(status)) {
            // Show update button, which opens the store and closes the app
            alertDialog.setPositiveButton("Update", (dialog, which) -> {
                try {
                    String appPackageName = activity.getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + appPackageName));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    try {
                        String appPackageName = activity.getPackageName();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                        activity.startActivity(intent);
                    } catch (Exception ex) {
                        Log.e(TAG, "Could not open Play Store", ex);
                    }
                }
                activity.finishAffinity();
            });
        } else {
            // Show only close button
            alertDialog.setPositiveButton("OK", (dialog, which) -> {
                activity.finishAffinity();
            });
        }

        alertDialog.show();
    }
    
    /**
     * Show deprecated version warning
     * Allows user to continue but recommends updating
     */
    private static void showDeprecatedWarning(Activity activity, String message) {
        String warnMsg = "This Version will soon stop working, Please Update to the new version";
        if (message != null && !message.isEmpty()) {
            warnMsg = message;
        }
        
        new AlertDialog.Builder(activity)
                .setTitle("Update Recommended")
                .setMessage(warnMsg)
                .setPositiveButton("OK", (dialog, which) -> {
                    // User acknowledged, can continue
                    Log.d(TAG, "Deprecated warning acknowledged");
                })
                .setCancelable(true)
                .show();
    }
    
    /**
     * Show update dialog
     * The user may open the store or choose to update later
     */
    private static void showForceUpdateDialog(Activity activity, String message) {
        String updateMsg = "Please update to the latest version to continue using the app.";
        if (message != null && !message.isEmpty()) {
            updateMsg = message;
        }
        
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
                .setTitle("Update Available")
                .setMessage(updateMsg)
                .setCancelable(true);
        
        alertDialog.setPositiveButton("Update", (dialog, which) -> {
            try {
                String appPackageName = activity.getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + appPackageName));
                activity.startActivity(intent);
            } catch (Exception e) {
                try {
                    String appPackageName = activity.getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                    activity.startActivity(intent);
                } catch (Exception ex) {
                    Log.e(TAG, "Could not open Play Store", ex);
                }
            }
            Log.d(TAG, "Force update dialog");
        });
        
        alertDialog.setNegativeButton("Later", (dialog, which) -> {
            // User chose to update later
            Log.d(TAG, "User chose to update later");
        });
        
        alertDialog.show();
    }
    
    /**
     * Callback for integrity verification results
     */
    public interface IntegrityCallback {
        void onIntegrityResult(boolean isValid, boolean updateRequired, String message, String status);
    }
}
