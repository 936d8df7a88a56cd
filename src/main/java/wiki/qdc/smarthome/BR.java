package wiki.qdc.smarthome;

/**
 * Holds only the id 0 used for "_all"; DataBinderMapperImpl turns id 0 back into the string "_all".
 */
public class BR {
  public static final int _all = 0;
}
