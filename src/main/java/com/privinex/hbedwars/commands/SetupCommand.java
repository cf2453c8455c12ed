package com.privinex.hbedwars.commands;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SetupCommand implements CommandExecutor {
    /**
     * These tables start null; reading any of them before they are filled throws
     * NullPointerException, so every helper here relies on setup having run first.
     */
    private static int[] constants;
    private static String[] strings;
    private static int[] stringIndexes;

    private static boolean isNull(final Object object) {
        return object == null;
    }

    private static boolean checkIntPair(final int first, final int second) {
        int result;
        if (compareInts(first, second)) {
            result = SetupCommand.constants[1];
            "".length();
            if ("  ".length()
                    < ((150 + 189 - 100 + 13 ^ 73 + 20 - 47 + 152) & (0xb6 ^ 0xba ^ (0x96 ^ 0xa0) ^ -" ".length()))) {
                return ((34 + 105 - 26 + 43 ^ 113 + 152 - 259 + 190) & (0xc6 ^ 0x83 ^ (0xa3 ^ 0xbe) ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            result = SetupCommand.constants[2];
        }
        // Only bit 0 of the chosen constant matters, so constants[1] and constants[2] must differ
        // in their low bit for the outcome to depend on compareInts.
        return (result & 1) != 0;
    }

    private static boolean checkZero(final int n) {
        int result;
        if (isZero(n)) {
            result = SetupCommand.constants[1];
            "".length();
            if ("   ".length() <= 0) {
                return ((0x21 ^ 0x19 ^ (0x84 ^ 0xaf)) & (147 + 16 - 109 + 128 ^ 81 + 91 - 122 + 115 ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            result = SetupCommand.constants[2];
        }
        // Zero maps to bit 0 of constants[1], anything else to bit 0 of constants[2].
        return (result & 1) != 0;
    }

    // Sends the setup command's help lines to the sender.
    private void sendHelp(final CommandSender commandSender) {
        // Each line resolves through three tables in turn, so constants needs at least 86 entries;
        // the call order fixes the order the sender sees.
        commandSender.sendMessage(formatMessage(SetupCommand.strings[SetupCommand.stringIndexes[SetupCommand.constants[78]]]));
        commandSender.sendMessage(formatMessage(SetupCommand.strings[SetupCommand.stringIndexes[SetupCommand.constants[79]]]));
        commandSender.sendMessage(formatMessage(SetupCommand.strings[SetupCommand.stringIndexes[SetupCommand.constants[80]]]));
        commandSender.sendMessage(formatMessage(SetupCommand.strings[SetupCommand.stringIndexes[SetupCommand.constants[81]]]));
        commandSender.sendMessage(formatMessage(SetupCommand.strings[SetupCommand.stringIndexes[SetupCommand.constants[82]]]));
        commandSender.sendMessage(formatMessage(SetupCommand.strings[SetupCommand.stringIndexes[SetupCommand.constants[83]]]));
        commandSender.sendMessage(formatMessage(SetupCommand.strings[SetupCommand.stringIndexes[SetupCommand.constants[84]]]));
        commandSender.sendMessage(formatMessage(SetupCommand.strings[SetupCommand.stringIndexes[SetupCommand.constants[85]]]));
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }
}
