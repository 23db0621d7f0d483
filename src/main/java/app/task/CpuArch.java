/*
 * Three-way CPU family result; NONE covers any unrecognised ABI.
 */
package app.task;

public enum CpuArch {
    ARMv7, x86, NONE;
}
