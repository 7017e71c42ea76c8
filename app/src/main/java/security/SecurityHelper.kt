/*
 * Decides on a background coroutine whether the device looks rooted, combining the RootBeer
 * library's verdict with local checks: the test-keys build tag, running which su, and looking for
 * su or busybox files in a fixed list of directories. rootCheck is the only entry point and
 * reports the result once through its callback.
 */
package security

import android.content.Context
import android.os.Build
import com.scottyab.rootbeer.RootBeer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SecurityHelper {

    companion object {
        /**
         * Shared by every rootCheck call; with no dispatcher given, launched work runs on
         * Dispatchers.Default, so the callback is invoked off the main thread.
         */
        private val scope = CoroutineScope(Job())

        @JvmStatic
        fun rootCheck(context: Context, isRootedDevice: (Boolean) -> Unit) {
            scope.launch {
                isRootedDevice(checkIfDeviceIsRooted(context))
            }
        }

        /**
         * If RootBeer already reports rooted, the short-circuiting || skips the local checks.
         */
        private fun checkIfDeviceIsRooted(context: Context) =
            RootBeer(context).isRooted || checkIsRooted()

        /**
         * Stops at the first check that returns true, so checkSuExists only spawns a process when
         * the build tags lack test-keys.
         */
        private fun checkIsRooted() = detectTestKeys() || checkSuExists() || checkForSuBinary() || checkForBusyBoxBinary()

        private fun detectTestKeys(): Boolean {
            val buildTags = Build.TAGS
            // A null Build.TAGS counts as not rooted.
            return buildTags != null && buildTags.contains("test-keys")
        }

        private fun checkForSuBinary() = checkForBinary("su")

        private fun checkForBusyBoxBinary() = checkForBinary("busybox")

        private fun checkForBinary(filename: String): Boolean {
            for (i in binaryPaths) {
                // File joins directory and name, e.g. "/system/xbin/" and "su" become
                // "/system/xbin/su"; the first existing path ends the search.
                val f = File(i, filename)
                if (f.exists()) {
                    return true
                }
            }
            return false
        }

        private val binaryPaths =
            arrayOf(
                "/data/local/",
                "/data/local/bin/",
                "/data/local/xbin/",
                "/sbin/",
                "/su/bin/",
                "/system/bin/",
                "/system/bin/.ext/",
                "/system/bin/failsafe/",
                "/system/sd/xbin/",
                "/system/usr/we-need-root/",
                "/system/xbin/",
                "/system/app/Superuser.apk",
                "/cache",
                "/data",
                "/dev",
            )

        // Runs "which su" and treats any output line as a found su binary
        private fun checkSuExists(): Boolean =
            try {
                // If the which binary is missing, exec throws and the catch below returns false;
                // no output means readLine gives null, also false.
                Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su")).let { process ->
                    process.inputStream.use { stream ->
                        return@checkSuExists stream.bufferedReader().readLine() != null
                    }
                }
            } catch (e: Exception) {
                false
            }
    }

}
