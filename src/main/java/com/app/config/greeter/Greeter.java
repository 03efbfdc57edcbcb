/*
 * Prints fixed console messages and produces values from the system clock, with no fields and so
 * no state shared between calls. The static sayHello methods each write the same greeting to
 * standard output and ignore their argument. The instance methods fall into four repeated shapes.
 * One compares successive readings of the wall clock and prints one of three messages. One spins
 * an empty counted loop. One turns a checked exception into an unchecked one and always throws.
 * One returns a freshly built Date. No method calls another, so they can be invoked in any order
 * and any number of times.
 */
package com.app.config.greeter;

import java.util.Date;

/**
 * Holds no fields, so every instance behaves the same; an instance is needed only to reach the
 * package-private non-static methods, while the public static greeting methods need none.
 */
public class Greeter {

    /**
     * Writes "Hello" followed by the platform line separator to System.out; the array parameter is
     * never read, so a null or empty array behaves the same as any other.
     */
    public static void sayHello1(String[] args) { System.out.println("Hello"); }
    public static void sayHello2(String[] args) { System.out.println("Hello"); }
    public static void sayHello3(String[] args) { System.out.println("Hello"); }
    public static void sayHello4(String[] args) { System.out.println("Hello"); }
    public static void sayHello5(String[] args) { System.out.println("Hello"); }
    public static void sayHello6(String[] args) { System.out.println("Hello"); }
    public static void sayHello7(String[] args) { System.out.println("Hello"); }
    public static void sayHello8(String[] args) { System.out.println("Hello"); }
    public static void sayHello9(String[] args) { System.out.println("Hello"); }
    public static void sayHello10(String[] args) { System.out.println("Hello"); }
    public static void sayHello11(String[] args) { System.out.println("Hello"); }
    public static void sayHello12(String[] args) { System.out.println("Hello"); }
    public static void sayHello13(String[] args) { System.out.println("Hello"); }
    public static void sayHello14(String[] args) { System.out.println("Hello"); }
    public static void sayHello15(String[] args) { System.out.println("Hello"); }
    public static void sayHello16(String[] args) { System.out.println("Hello"); }
    public static void sayHello17(String[] args) { System.out.println("Hello"); }
    public static void sayHello18(String[] args) { System.out.println("Hello"); }
    public static void sayHello19(String[] args) { System.out.println("Hello"); }
    public static void sayHello20(String[] args) { System.out.println("Hello"); }
    public static void sayHello21(String[] args) { System.out.println("Hello"); }
    public static void sayHello22(String[] args) { System.out.println("Hello"); }
    /**
     * Differs from the twenty-two greeting methods above it only in its name; none is named main,
     * so none of them serves as a JVM entry point.
     */
    public static void sayHello23(String[] args) { System.out.println("Hello"); }

    /**
     * Chooses one of three messages by comparing a captured millisecond reading against fresh
     * readings taken afterwards.
     */
    void reportClockState1() {
        // System.currentTimeMillis reads the wall clock, which the operating system can set
        // backwards, so a later reading is not guaranteed to be greater than or equal to an
        // earlier one.
        long t = System.currentTimeMillis();

        // Each condition calls the clock again, so up to three separate readings are taken; with t
        // = 5000, a second reading of 5000 fails the first test, and if the third reading has
        // moved to 5001 the equality test also fails and the last message is printed.
        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Counts i from 0 to 9 with an empty body, leaving no output or state behind, then returns.
     */
    void idleLoop1() {
        // The trailing semicolon is the whole loop body, so nothing runs per iteration; a
        // statement added after it would run once, after the loop, not ten times.
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * Never returns normally: every call ends by throwing a RuntimeException.
     */
    void failWithCause1() {
        try {
            // Exception is checked, so letting it escape would require a throws clause on the
            // method; catching it at once keeps the signature free of one.
            throw new Exception("Failed");
        } catch (Exception e) {
            // The RuntimeException(Throwable) constructor takes its message from cause.toString(),
            // so callers see "java.lang.Exception: Failed" as the message and can reach the
            // original through getCause().
            throw new RuntimeException(e);
        }
    }

    void idleLoop2() {
        for (int i = 0; i < 10; i++) ;
    }

    void reportClockState2() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void idleLoop3() {
        for (int i = 0; i < 10; i++) ;
    }

    void reportClockState3() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Returns a new Date stamped with the current wall-clock millisecond; each call builds a
     * separate mutable object, so changing one returned Date never alters another.
     */
    Date currentDate1() {
        return new Date();
    }

    /**
     * Throws in the same way as failWithCause1; a catch clause for RuntimeException or Exception
     * handles it, while one for a checked type such as IOException does not.
     */
    void failWithCause2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Two calls in quick succession can return Dates with equal getTime values, since the clock
     * counts whole milliseconds; equals compares those values, so the two objects may be equal
     * without being the same object.
     */
    Date currentDate2() {
        return new Date();
    }

    /**
     * Output depends only on timing, so a test cannot force a particular message without
     * controlling the system clock.
     */
    void reportClockState4() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void reportClockState5() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * The try block cannot complete normally, so the catch is always entered and the method has no
     * path that returns.
     */
    void failWithCause3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop counter is local, so concurrent calls on the same or different instances do not
     * interfere.
     */
    void idleLoop4() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * The returned Date holds milliseconds since the epoch in UTC; toString formats it in the
     * JVM's default time zone, so printed text varies by machine while getTime does not.
     */
    Date currentDate3() {
        return new Date();
    }

    /**
     * "Time stood still!" appears when a reading taken after t falls in the same millisecond, for
     * example t = 7000 and the equality check also reading 7000.
     */
    void reportClockState6() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * A bound of 0 or below would skip this loop entirely, because i < bound fails before the
     * first pass.
     */
    void idleLoop5() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * The body matches reportClockState1 despite its number: the same three messages, with a fresh
     * clock read in each test.
     */
    void reportClockState30() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * No return value and no side effect, so calling it any number of times leaves program state
     * unchanged.
     */
    void idleLoop6() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * Calling twice gives two timestamps that may differ by the time elapsed between the calls.
     */
    Date currentDate4() {
        return new Date();
    }

    void idleLoop7() {
        for (int i = 0; i < 10; i++) ;
    }

    void idleLoop8() {
        for (int i = 0; i < 10; i++) ;
    }

    void idleLoop9() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * The "Time travelling" branch needs the second reading to be lower than t, for example t =
     * 9000 followed by 8990 after the system clock is set back ten milliseconds.
     */
    void reportClockState7() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void reportClockState8() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void reportClockState9() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * The no-argument Date constructor reads System.currentTimeMillis, so the result follows the
     * same clock adjustments as the reportClockState methods.
     */
    Date currentDate5() {
        return new Date();
    }

    /**
     * Prints exactly one line per call, since the if-else chain ends in a plain else that takes
     * every remaining case.
     */
    void reportClockState10() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void reportClockState11() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * A stack trace of the thrown exception shows the RuntimeException created in the catch block
     * and, under "Caused by", the Exception raised in the try block.
     */
    void failWithCause4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void reportClockState12() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void reportClockState13() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * The variable i goes out of scope when the for statement ends.
     */
    void idleLoop10() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * Always throws, so any statement placed after the try-catch would be unreachable and rejected
     * by the compiler.
     */
    void failWithCause5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * With t = 3000, a second reading of 3002 and a third of 3002, both the less-than test and the
     * equality test fail, and "Ok, time still moving forward" is printed.
     */
    void reportClockState14() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void idleLoop11() {
        for (int i = 0; i < 10; i++) ;
    }

    void failWithCause6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWithCause7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void reportClockState15() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void reportClockState16() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void failWithCause8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a java.util.Date rather than a java.time value; toInstant() on it gives an Instant
     * for the same millisecond.
     */
    Date currentDate6() {
        return new Date();
    }

    /**
     * i holds 10 when the condition first fails and the loop stops.
     */
    void idleLoop12() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * Nothing is returned, so the chosen branch can be observed only through standard output.
     */
    void reportClockState17() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void failWithCause9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWithCause10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWithCause11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWithCause12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleLoop13() {
        for (int i = 0; i < 10; i++) ;
    }

    void idleLoop14() {
        for (int i = 0; i < 10; i++) ;
    }

    void failWithCause13() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * If the clock jumps backwards between the second and third reads, the first test can fail
     * while the third read is below t; it is then not equal to t either, so the else branch prints
     * the forward message.
     */
    void reportClockState18() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void idleLoop15() {
        for (int i = 0; i < 10; i++) ;
    }

    void failWithCause14() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void reportClockState19() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void idleLoop16() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * Unlike the void methods around it, this one returns a value and prints nothing.
     */
    Date currentDate7() {
        return new Date();
    }

    void idleLoop17() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * Each call reads the clock two or three times: once for t, once for the first test, and once
     * more only when that test is false.
     */
    void reportClockState20() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void reportClockState21() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Cannot return null; the constructor either yields a Date or throws.
     */
    Date currentDate8() {
        return new Date();
    }

    void reportClockState22() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void reportClockState23() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void idleLoop18() {
        for (int i = 0; i < 10; i++) ;
    }

    void reportClockState24() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Date is mutable, so a caller that keeps this result and later calls setTime changes only
     * that object.
     */
    Date currentDate9() {
        return new Date();
    }

    /**
     * Both exception objects are created fresh on every call, so no exception instance is shared
     * between calls.
     */
    void failWithCause15() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The bound is a literal and the counter a local, so every call does the same fixed amount of
     * work.
     */
    void idleLoop19() {
        for (int i = 0; i < 10; i++) ;
    }

    void reportClockState25() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void idleLoop20() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * "Failed" is the inner Exception's message; getMessage on the thrown RuntimeException returns
     * the cause's toString form instead of the bare word.
     */
    void failWithCause16() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWithCause17() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void reportClockState26() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Any two calls return distinct objects, so == between results is always false even when
     * equals is true.
     */
    Date currentDate10() {
        return new Date();
    }

    void reportClockState27() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void reportClockState28() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * t is captured once; only the comparisons actually reached trigger another clock read.
     */
    void reportClockState29() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
}
