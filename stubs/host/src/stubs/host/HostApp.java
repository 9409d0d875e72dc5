/*
 * Stand-in for the device that hosts the app: under Robolectric, this Application does what a
 * device's FirebaseInitProvider does before Application.onCreate (FirebaseApp from the resources),
 * then runs App as it is.
 */
package stubs.host;

import com.google.firebase.FirebaseApp;
import com.velrotia.qpretest.App;

public class HostApp extends App {
    @Override
    public void onCreate() {
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
