package com.talvatia.pay.kds.testing;

import java.security.Permission;

/**
 * Runs a step of the app that ends in System.exit and gives the status it exits with, without
 * ending the test's JVM: while the step runs, a security manager turns the exit into an exception
 * (Java 17 still lets a program set one, with a warning).
 */
public final class ExitTrap {

    /**
     * Records the exit status, then throws, so the JVM never exits while the trap is in place.
     */
    private static final class Trap extends SecurityManager {
        volatile Integer status;

        @Override
        public void checkExit(int status) {
            // Set before the throw, so exitStatus can tell the trapped exit from the step's own
            // failures.
            this.status = status;
            throw new SecurityException("System.exit(" + status + ")");
        }

        /**
         * Every other check passes, so only exiting behaves differently while the step runs.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }
    }

    /** Runs step; gives the status it passed to System.exit, or null when it didn't exit. */
    @SuppressWarnings("removal")
    public static Integer exitStatus(Runnable step) {
        // The earlier manager (often none) is put back in finally, even when the step throws.
        SecurityManager before = System.getSecurityManager();
        Trap trap = new Trap();
        System.setSecurityManager(trap);
        try {
            step.run();
        } catch (RuntimeException e) {
            // A RuntimeException with no exit recorded is the step's own failure and propagates.
            // Errors are not caught at all.
            if (trap.status == null) {
                throw e;
            }
        } finally {
            System.setSecurityManager(before);
        }
        // Null when the step returned without calling System.exit.
        return trap.status;
    }
}
