/*
 * Empty package-private class with no fields or methods.
 */
package com.privinex.hbedwars.util;

class Metrics$1 {
}
