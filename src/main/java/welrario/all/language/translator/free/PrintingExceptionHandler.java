/*
 * Uncaught-exception handler that prints the stack trace and takes no other action.
 */
package welrario.all.language.translator.free;

final class PrintingExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        e.printStackTrace();
    }
}
