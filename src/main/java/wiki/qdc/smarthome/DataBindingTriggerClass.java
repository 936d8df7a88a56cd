/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package wiki.qdc.smarthome;

public class DataBindingTriggerClass {
}
