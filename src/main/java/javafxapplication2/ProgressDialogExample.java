/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package javafxapplication2;

public class ProgressDialogExample {

    


    
}
