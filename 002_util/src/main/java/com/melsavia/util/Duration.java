/*
 * Splits a millisecond count into hours, minutes, seconds and leftover milliseconds, and rebuilds
 * the total from those parts. Every field is final, so instances cannot change.
 */
package com.melsavia.util;

import java.util.concurrent.TimeUnit;

public class Duration {

  public final long hours;
  public final long minutes;
  public final long seconds;
  public final long millis;

  public Duration(long hours, long minutes, long seconds, long millis) {
    this.hours = hours;
    this.minutes = minutes;
    this.seconds = seconds;
    this.millis = millis;
  }

  /**
   * Peels off each unit from the largest down, subtracting it before taking the next; 3,723,456 ms
   * gives 1 h, 2 m, 3 s and 456 ms.
   */
  public Duration(long totalMillis) {
    this.hours = TimeUnit.MILLISECONDS.toHours(totalMillis);
    totalMillis -= TimeUnit.HOURS.toMillis(hours);
    this.minutes = TimeUnit.MILLISECONDS.toMinutes(totalMillis);
    totalMillis -= TimeUnit.MINUTES.toMillis(minutes);
    this.seconds = TimeUnit.MILLISECONDS.toSeconds(totalMillis);
    totalMillis -= TimeUnit.SECONDS.toMillis(seconds);
    this.millis = totalMillis;
  }

  public Duration(Duration duration) {
    this(duration.hours, duration.minutes, duration.seconds, duration.millis);
  }

  public static long getTotalMillis(long hours, long minutes, long seconds, long millis) {
    return TimeUnit.HOURS.toMillis(hours) +
        TimeUnit.MINUTES.toMillis(minutes) +
        TimeUnit.SECONDS.toMillis(seconds) +
        millis;
  }

  public long getTotalMillis() {
    return getTotalMillis(hours, minutes, seconds, millis);
  }

  @Override
  protected Duration clone() throws CloneNotSupportedException {
    return new Duration(this);
  }

  @Override
  public String toString() {
    // Once hours print, minutes print too even when zero, and millis show only as tenths, so 1 h 0
    // m 3 s 456 ms prints 1h0m3.4s.
    String returnVal = "";
    if(hours > 0)
      returnVal += hours +"h";
    if(!returnVal.isEmpty() || (minutes > 0))
      returnVal += minutes +"m";
    returnVal += seconds +"."+ (millis / 100) +"s";
    return returnVal;
  }

  public static String toString(long totalMillis) {
    return new Duration(totalMillis).toString();
  }

}
