package com.solbelia.lamartingale;

// Triggers Data Binding annotation processor.
public class DataBindingTriggerClass {
}
