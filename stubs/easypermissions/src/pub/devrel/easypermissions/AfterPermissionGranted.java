// Stand-in for easypermissions' pub.devrel.easypermissions.AfterPermissionGranted: marks the method that
// EasyPermissions.onRequestPermissionsResult runs again once every permission of that request code is granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {

    int value();
}
