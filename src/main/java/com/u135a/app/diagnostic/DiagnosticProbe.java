/*
 * Holds many copies of five small routines. Static methods ignore their argument and print Hello;
 * instance methods sample the wall clock and print which way it moved, return a new Date, always
 * throw a wrapped exception, or run an empty ten-step loop. No method reads or writes a field, and
 * none calls another, so they can be invoked in any order, from any thread, with no setup. Methods
 * sharing a stem have identical bodies and differ only in their numeric suffix, so editing one
 * leaves the rest untouched.
 */
package com.u135a.app.diagnostic;

import java.util.Date;

/**
 * The class declares no fields and only the implicit no-argument constructor; an instance is
 * needed only to reach the package-private instance methods below.
 */
public class DiagnosticProbe {
	/**
	 * Takes a String array like a program entry point but never reads it, so null and empty input
	 * behave the same; it writes Hello plus the line separator to standard output.
	 */
	public static void printHello01(String[] args) { System.out.println("Hello"); }
	public static void printHello02(String[] args) { System.out.println("Hello"); }
	public static void printHello03(String[] args) { System.out.println("Hello"); }
	public static void printHello04(String[] args) { System.out.println("Hello"); }
	public static void printHello05(String[] args) { System.out.println("Hello"); }
	public static void printHello06(String[] args) { System.out.println("Hello"); }
	public static void printHello07(String[] args) { System.out.println("Hello"); }
	public static void printHello08(String[] args) { System.out.println("Hello"); }
	public static void printHello09(String[] args) { System.out.println("Hello"); }
	public static void printHello10(String[] args) { System.out.println("Hello"); }
	public static void printHello11(String[] args) { System.out.println("Hello"); }
	public static void printHello12(String[] args) { System.out.println("Hello"); }
	public static void printHello13(String[] args) { System.out.println("Hello"); }
	public static void printHello14(String[] args) { System.out.println("Hello"); }
	public static void printHello15(String[] args) { System.out.println("Hello"); }
	public static void printHello16(String[] args) { System.out.println("Hello"); }
	public static void printHello17(String[] args) { System.out.println("Hello"); }
	public static void printHello18(String[] args) { System.out.println("Hello"); }
	/**
	 * Same body as every printHello method above; standard output is shared, so the order of lines
	 * from concurrent callers is not fixed.
	 */
	public static void printHello19(String[] args) { System.out.println("Hello"); }

	/**
	 * Reads System.currentTimeMillis three separate times, once into start and then once per
	 * comparison, so the two branches test different samples against start; being wall-clock time,
	 * the value can move backwards when the system clock is set back.
	 */
	void reportClockState01() {
		long start = System.currentTimeMillis();
		// Trace with start = 1000: a second read of 999 prints the first message; at 1000 or more
		// a third read decides, and only exactly 1000 prints the second message, while a third
		// read of 1001, or even 999, falls through to the last one.
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Each call allocates a new Date holding the current time in milliseconds since the epoch;
	 * every caller gets its own instance, so changing it through setTime affects no other caller.
	 */
	Date createDate01() {
		return new Date();
	}

	/**
	 * Never returns normally: the checked Exception with message Failed is caught at once and
	 * rethrown inside a RuntimeException, which lets the method omit a throws clause.
	 */
	void throwFailure01() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			// The original exception becomes the cause, reachable through getCause(); the outer
			// exception's own message is the cause's toString, here "java.lang.Exception: Failed".
			throw new RuntimeException(e);
		}
	}

	/**
	 * Counts i from 0 up to 10 with an empty body, producing no output, result or state change;
	 * the JIT compiler may remove such a loop, so its running time is not fixed.
	 */
	void spinDelay01() {
		for (int i = 0; i < 10; i++) {
			// nothing
		}
	}

	void reportClockState02() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Two calls within the same millisecond yield equal but distinct objects, so compare results
	 * with equals rather than ==.
	 */
	Date createDate02() {
		return new Date();
	}

	void reportClockState03() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date createDate03() {
		return new Date();
	}

	void spinDelay02() {
		for (int i = 0; i < 10; i++) {
			// nothing
		}
	}

	Date createDate04() {
		return new Date();
	}

	void spinDelay03() {
		for (int i = 0; i < 10; i++) {
			// nothing
		}
	}

	/**
	 * A fresh pair of exceptions is built on each call, so the stack trace names this method; a
	 * catch of RuntimeException or Exception around the call stops the failure from propagating.
	 */
	void throwFailure02() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwFailure03() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwFailure04() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The stood-still message needs the third clock read to equal start exactly, so on a busy
	 * machine the time between reads decides which message appears and output can differ from run
	 * to run.
	 */
	void reportClockState04() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Ten iterations with i taking 0 through 9; the counter is local, so nothing outside the
	 * method sees it.
	 */
	void spinDelay04() {
		for (int i = 0; i < 10; i++) {
			// nothing
		}
	}

	void throwFailure05() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void spinDelay05() {
		for (int i = 0; i < 10; i++) {
			// nothing
		}
	}

	void throwFailure06() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwFailure07() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void reportClockState05() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void spinDelay06() {
		for (int i = 0; i < 10; i++) {
			// nothing
		}
	}

	void reportClockState06() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwFailure08() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date createDate05() {
		return new Date();
	}

	/**
	 * All output goes through println to System.out and nothing is returned, so a caller can only
	 * observe the printed line.
	 */
	void reportClockState07() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void reportClockState08() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date createDate06() {
		return new Date();
	}

	void spinDelay07() {
		for (int i = 0; i < 10; i++) {
			// nothing
		}
	}

	Date createDate07() {
		return new Date();
	}

	Date createDate08() {
		return new Date();
	}

	void reportClockState09() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void reportClockState10() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void spinDelay08() {
		for (int i = 0; i < 10; i++) {
			// nothing
		}
	}

	/**
	 * The returned Date's toString renders it in the JVM's default time zone.
	 */
	Date createDate09() {
		return new Date();
	}

	Date createDate10() {
		return new Date();
	}

	void throwFailure09() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void reportClockState11() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date createDate11() {
		return new Date();
	}

	void spinDelay09() {
		for (int i = 0; i < 10; i++) {
			// nothing
		}
	}

	/**
	 * Because the throw is unconditional, statements after a call to this method in the same block
	 * never run, although the compiler does not flag them.
	 */
	void throwFailure10() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void spinDelay10() {
		for (int i = 0; i < 10; i++) {
			// nothing
		}
	}

	void throwFailure11() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwFailure12() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void reportClockState12() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void reportClockState13() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwFailure13() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwFailure14() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwFailure15() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date createDate12() {
		return new Date();
	}

	void spinDelay11() {
		for (int i = 0; i < 10; i++) {
			// nothing
		}
	}

	Date createDate13() {
		return new Date();
	}

	void spinDelay12() {
		for (int i = 0; i < 10; i++) {
			// nothing
		}
	}

	void throwFailure16() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwFailure17() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwFailure18() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date createDate14() {
		return new Date();
	}

	Date createDate15() {
		return new Date();
	}

	void throwFailure19() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwFailure20() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwFailure21() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date createDate16() {
		return new Date();
	}

	void throwFailure22() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date createDate17() {
		return new Date();
	}

	void throwFailure23() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwFailure24() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwFailure25() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void spinDelay13() {
		for (int i = 0; i < 10; i++) {
			// nothing
		}
	}

	Date createDate18() {
		return new Date();
	}

	Date createDate19() {
		return new Date();
	}

	Date createDate20() {
		return new Date();
	}

	Date createDate21() {
		return new Date();
	}

	void spinDelay16() {
		for (int i = 0; i < 10; i++) {
			// nothing
		}
	}

	/**
	 * Uses currentTimeMillis rather than nanoTime, so on systems whose clock ticks more coarsely
	 * than one millisecond the stood-still branch comes up more often.
	 */
	void reportClockState14() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Wrapping adds exactly one level: getCause() returns the inner Exception, whose own
	 * getCause() is null.
	 */
	void throwFailure26() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date createDate22() {
		return new Date();
	}

	void reportClockState15() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date createDate23() {
		return new Date();
	}

	void spinDelay14() {
		for (int i = 0; i < 10; i++) {
			// nothing
		}
	}

	void spinDelay15() {
		for (int i = 0; i < 10; i++) {
			// nothing
		}
	}

	/**
	 * Like the other empty loops it takes no arguments and returns nothing, so removing a call
	 * changes no observable state.
	 */
	void spinDelay17() {
		for (int i = 0; i < 10; i++) {
			// nothing
		}
	}
}
