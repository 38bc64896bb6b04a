/*
 * Declares the app's JPUSH_MESSAGE permission name as a constant that code can reference.
 */
package www.moneymap.qiantuapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
   
  public static final class permission {
    public static final String JPUSH_MESSAGE="www.moneymap.qiantuapp.permission.JPUSH_MESSAGE";
  }
}
