/*
 * Declares an empty public class that has no members of its own.
 */
package in.fennevel.generp;

public class DataBindingTriggerClass {
}
