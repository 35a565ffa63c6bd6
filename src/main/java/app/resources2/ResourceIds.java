/*
 * Holds two kinds of static data and no behavior: int constants that serve as positions, and int
 * arrays whose entries are read by position. A caller picks an entry by indexing one of the array
 * fields with one of the constants. Nothing in this class links a given constant to a given array,
 * so which constant fits which array is decided entirely by the calling code. The class is
 * abstract and declares no constructor or methods, so its members are reached only through static
 * access. The int constants are fixed at compile time, while the arrays are built when the class
 * is initialized.
 */
package app.resources2;

/**
 * Resource attribute id arrays and the index constants into them.
 */
public abstract class ResourceIds {
    /**
     * Each int constant here is a compile-time constant because it is a static final primitive set
     * from a literal. The compiler therefore copies its value into every class that reads it, and
     * a changed value reaches a caller only after that caller is recompiled. Reading one of these
     * constants does not trigger initialization of this class; reading an array field does. Values
     * are not unique: res_A0 and res_A7 are both 3, so a number alone does not show which constant
     * produced it.
     */
    public static final int res_A0 = 3;
    /**
     * res_A1 through res_M1 rise by one per letter, from 25 to 37. The lowercase res_e1 through
     * res_z1 sit just below them, covering 3 to 24. For example, res_k1 is 9 because k is six
     * letters after e and 3 + 6 = 9.
     */
    public static final int res_A1 = 25;
    /**
     * Zero names the first slot of whichever array it is paired with. Paired with a zero-length
     * array such as ids_d or ids_z, it throws ArrayIndexOutOfBoundsException, because index 0
     * needs a length of at least one.
     */
    public static final int res_A2 = 0;
    public static final int res_A3 = 14;
    public static final int res_A4 = 9;
    public static final int res_A5 = 10;
    /**
     * Shares the value 3 with res_A0, yet both stay usable side by side because each is only a
     * number until a caller applies it to an array. The lowercase constants with suffix 7 run one
     * per letter from res_a7 = 5 to res_v7 = 26. For example, res_k7 = 5 + 10 = 15.
     */
    public static final int res_A7 = 3;
    /**
     * res_A8 through res_W8 rise by one per letter, from 39 to 61. res_K8 is 49 because K is ten
     * letters after A and 39 + 10 = 49. The next three, res_X8 to res_Z8, hold 64 to 66.
     */
    public static final int res_A8 = 39;
    public static final int res_B0 = 4;
    public static final int res_B1 = 26;
    public static final int res_B2 = 1;
    public static final int res_B3 = 15;
    public static final int res_B4 = 10;
    public static final int res_B5 = 11;
    public static final int res_B7 = 4;
    public static final int res_B8 = 40;
    /**
     * res_A0 through res_S0 rise by one per letter, from 3 to 21. res_K0 is 13 because 3 + 10 =
     * 13. Each of these is used as an index, so any array it reads must be longer than the value;
     * res_S0 needs a length of at least 22.
     */
    public static final int res_C0 = 5;
    public static final int res_C1 = 27;
    public static final int res_C2 = 2;
    public static final int res_C3 = 16;
    public static final int res_C5 = 12;
    public static final int res_C6 = 0;
    public static final int res_C7 = 5;
    public static final int res_C8 = 41;
    public static final int res_D0 = 6;
    public static final int res_D1 = 28;
    public static final int res_D3 = 19;
    public static final int res_D5 = 13;
    public static final int res_D6 = 1;
    public static final int res_D7 = 6;
    public static final int res_D8 = 42;
    public static final int res_E0 = 7;
    public static final int res_E1 = 29;
    public static final int res_E3 = 20;
    public static final int res_E5 = 14;
    public static final int res_E6 = 2;
    public static final int res_E7 = 7;
    public static final int res_E8 = 43;
    public static final int res_F0 = 8;
    public static final int res_F1 = 30;
    public static final int res_F3 = 21;
    public static final int res_F4 = 0;
    public static final int res_F5 = 15;
    public static final int res_F6 = 3;
    public static final int res_F7 = 8;
    public static final int res_F8 = 44;
    /**
     * res_G through res_Z count 0 to 19, one per letter, so res_P is 9 because P is nine letters
     * after G. res_a0 through res_g0 pick up at 20 through 26. Because the values are consecutive
     * positions, inserting a new slot in the middle of the array they index would shift every
     * later value by one.
     */
    public static final int res_G = 0;
    public static final int res_G0 = 9;
    public static final int res_G1 = 31;
    public static final int res_G4 = 1;
    public static final int res_G6 = 4;
    public static final int res_G7 = 9;
    public static final int res_G8 = 45;
    public static final int res_H = 1;
    public static final int res_H0 = 10;
    public static final int res_H1 = 32;
    public static final int res_H3 = 0;
    public static final int res_H6 = 5;
    public static final int res_H7 = 10;
    public static final int res_H8 = 46;
    public static final int res_I = 2;
    public static final int res_I0 = 11;
    public static final int res_I1 = 33;
    public static final int res_I3 = 1;
    public static final int res_I4 = 0;
    public static final int res_I6 = 6;
    public static final int res_I7 = 12;
    public static final int res_I8 = 47;
    public static final int res_J = 3;
    public static final int res_J0 = 12;
    public static final int res_J1 = 34;
    public static final int res_J3 = 2;
    public static final int res_J4 = 1;
    public static final int res_J6 = 7;
    public static final int res_J7 = 14;
    public static final int res_J8 = 48;
    public static final int res_K = 4;
    public static final int res_K0 = 13;
    public static final int res_K1 = 35;
    public static final int res_K3 = 3;
    public static final int res_K6 = 8;
    public static final int res_K8 = 49;
    public static final int res_L = 5;
    public static final int res_L0 = 14;
    public static final int res_L1 = 36;
    public static final int res_L6 = 9;
    public static final int res_L7 = 0;
    public static final int res_L8 = 50;
    public static final int res_M = 6;
    public static final int res_M0 = 15;
    public static final int res_M1 = 37;
    public static final int res_M3 = 1;
    public static final int res_M4 = 0;
    public static final int res_M8 = 51;
    public static final int res_N = 7;
    public static final int res_N0 = 16;
    public static final int res_N1 = 39;
    public static final int res_N3 = 2;
    public static final int res_N4 = 1;
    public static final int res_N7 = 0;
    public static final int res_N8 = 52;
    public static final int res_O = 8;
    public static final int res_O0 = 17;
    public static final int res_O1 = 40;
    public static final int res_O3 = 3;
    public static final int res_O4 = 2;
    public static final int res_O5 = 0;
    public static final int res_O7 = 1;
    public static final int res_O8 = 53;
    public static final int res_P = 9;
    public static final int res_P0 = 18;
    public static final int res_P1 = 41;
    public static final int res_P3 = 4;
    public static final int res_P7 = 2;
    public static final int res_P8 = 54;
    public static final int res_Q = 10;
    public static final int res_Q0 = 19;
    public static final int res_Q3 = 5;
    public static final int res_Q4 = 0;
    public static final int res_Q7 = 3;
    public static final int res_Q8 = 55;
    public static final int res_R = 11;
    public static final int res_R0 = 20;
    public static final int res_R3 = 7;
    public static final int res_R4 = 1;
    public static final int res_R7 = 4;
    public static final int res_R8 = 56;
    public static final int res_S = 12;
    public static final int res_S0 = 21;
    /**
     * A short run that starts again at zero: res_S1, res_T1 and res_U1 hold 0, 1 and 2. Likewise
     * res_W1 and res_X1 hold 0 and 1. Equal values across groups such as these are expected,
     * because each group counts positions independently.
     */
    public static final int res_S1 = 0;
    public static final int res_S2 = 0;
    public static final int res_S3 = 8;
    public static final int res_S4 = 2;
    public static final int res_S5 = 0;
    public static final int res_S7 = 5;
    public static final int res_S8 = 57;
    public static final int res_T = 13;
    public static final int res_T0 = 23;
    public static final int res_T1 = 1;
    public static final int res_T2 = 1;
    public static final int res_T3 = 9;
    public static final int res_T7 = 6;
    public static final int res_T8 = 58;
    public static final int res_U = 14;
    public static final int res_U1 = 2;
    public static final int res_U2 = 2;
    public static final int res_U3 = 10;
    public static final int res_U7 = 7;
    public static final int res_U8 = 59;
    public static final int res_V = 15;
    public static final int res_V4 = 0;
    public static final int res_V5 = 0;
    public static final int res_V6 = 0;
    public static final int res_V7 = 8;
    public static final int res_V8 = 60;
    public static final int res_W = 16;
    public static final int res_W1 = 0;
    public static final int res_W3 = 0;
    public static final int res_W4 = 1;
    public static final int res_W6 = 1;
    public static final int res_W7 = 9;
    public static final int res_W8 = 61;
    public static final int res_X = 17;
    public static final int res_X0 = 3;
    public static final int res_X1 = 1;
    public static final int res_X2 = 0;
    public static final int res_X3 = 1;
    public static final int res_X4 = 2;
    public static final int res_X6 = 2;
    public static final int res_X7 = 10;
    public static final int res_X8 = 64;
    public static final int res_Y = 18;
    public static final int res_Y2 = 1;
    public static final int res_Y3 = 2;
    public static final int res_Y4 = 3;
    public static final int res_Y6 = 3;
    public static final int res_Y7 = 11;
    public static final int res_Y8 = 65;
    public static final int res_Z = 19;
    public static final int res_Z0 = 0;
    public static final int res_Z1 = 0;
    public static final int res_Z2 = 2;
    public static final int res_Z3 = 3;
    public static final int res_Z4 = 4;
    public static final int res_Z5 = 0;
    public static final int res_Z6 = 4;
    public static final int res_Z7 = 12;
    public static final int res_Z8 = 66;
    public static final int res_a0 = 20;
    public static final int res_a2 = 1;
    public static final int res_a3 = 3;
    public static final int res_a4 = 4;
    public static final int res_a6 = 1;
    public static final int res_a7 = 5;
    /**
     * res_a8 through res_z8 rise by one per letter, from 13 to 38. For example, res_p8 = 13 + 15 =
     * 28, since p is fifteen letters after a. The next value above res_z8 is res_A8 at 39.
     */
    public static final int res_a8 = 13;
    /**
     * res_a9 through res_g9 hold 67 to 73, directly above res_Z8 = 66. For example, res_d9 = 67 +
     * 3 = 70. At 73, res_g9 is the largest value among all the constants here.
     */
    public static final int res_a9 = 67;
    public static final int res_b0 = 21;
    public static final int res_b2 = 2;
    public static final int res_b3 = 4;
    public static final int res_b4 = 5;
    public static final int res_b6 = 2;
    public static final int res_b7 = 6;
    public static final int res_b8 = 14;
    public static final int res_b9 = 68;
    public static final int res_c0 = 22;
    public static final int res_c1 = 0;
    public static final int res_c4 = 6;
    public static final int res_c6 = 3;
    public static final int res_c7 = 7;
    public static final int res_c8 = 15;
    public static final int res_c9 = 69;
    public static final int res_d0 = 23;
    public static final int res_d1 = 1;
    public static final int res_d4 = 7;
    public static final int res_d6 = 4;
    public static final int res_d7 = 8;
    public static final int res_d8 = 16;
    public static final int res_d9 = 70;
    public static final int res_e0 = 24;
    public static final int res_e1 = 3;
    public static final int res_e3 = 0;
    public static final int res_e4 = 8;
    public static final int res_e6 = 5;
    public static final int res_e7 = 9;
    public static final int res_e8 = 17;
    public static final int res_e9 = 71;
    public static final int res_f0 = 25;
    public static final int res_f1 = 4;
    public static final int res_f3 = 1;
    public static final int res_f4 = 9;
    public static final int res_f6 = 6;
    public static final int res_f7 = 10;
    public static final int res_f8 = 18;
    public static final int res_f9 = 72;
    public static final int res_g0 = 26;
    public static final int res_g1 = 5;
    public static final int res_g3 = 2;
    public static final int res_g6 = 7;
    public static final int res_g7 = 11;
    public static final int res_g8 = 19;
    public static final int res_g9 = 73;
    public static final int res_h1 = 6;
    public static final int res_h3 = 3;
    public static final int res_h4 = 0;
    public static final int res_h6 = 8;
    public static final int res_h7 = 12;
    public static final int res_h8 = 20;
    public static final int res_i0 = 1;
    public static final int res_i1 = 7;
    public static final int res_i3 = 4;
    public static final int res_i4 = 1;
    public static final int res_i6 = 9;
    public static final int res_i7 = 13;
    public static final int res_i8 = 21;
    public static final int res_i9 = 0;
    public static final int res_j0 = 2;
    public static final int res_j1 = 8;
    public static final int res_j3 = 5;
    public static final int res_j4 = 2;
    public static final int res_j7 = 14;
    public static final int res_j8 = 22;
    public static final int res_j9 = 1;
    public static final int res_k0 = 3;
    public static final int res_k1 = 9;
    public static final int res_k3 = 6;
    public static final int res_k4 = 3;
    public static final int res_k5 = 0;
    public static final int res_k6 = 0;
    public static final int res_k7 = 15;
    public static final int res_k8 = 23;
    public static final int res_k9 = 2;
    /**
     * res_l through res_t count 0 to 8, one per letter, so res_p is 4. A separate three-step run,
     * res_w, res_x and res_y, repeats 0, 1 and 2.
     */
    public static final int res_l = 0;
    public static final int res_l0 = 4;
    public static final int res_l1 = 10;
    public static final int res_l4 = 4;
    public static final int res_l5 = 1;
    public static final int res_l6 = 1;
    public static final int res_l7 = 16;
    public static final int res_l8 = 24;
    public static final int res_m = 1;
    public static final int res_m0 = 5;
    public static final int res_m1 = 11;
    public static final int res_m3 = 0;
    public static final int res_m4 = 5;
    public static final int res_m5 = 2;
    public static final int res_m6 = 2;
    public static final int res_m7 = 17;
    public static final int res_m8 = 25;
    public static final int res_n = 2;
    public static final int res_n0 = 6;
    public static final int res_n1 = 12;
    public static final int res_n3 = 1;
    public static final int res_n4 = 6;
    public static final int res_n5 = 3;
    public static final int res_n6 = 3;
    public static final int res_n7 = 18;
    public static final int res_n8 = 26;
    public static final int res_o = 3;
    public static final int res_o0 = 7;
    public static final int res_o1 = 13;
    public static final int res_o3 = 2;
    public static final int res_o4 = 7;
    public static final int res_o5 = 4;
    public static final int res_o6 = 4;
    public static final int res_o7 = 19;
    public static final int res_o8 = 27;
    public static final int res_p = 4;
    public static final int res_p0 = 8;
    public static final int res_p1 = 14;
    public static final int res_p3 = 3;
    public static final int res_p4 = 11;
    public static final int res_p6 = 5;
    public static final int res_p7 = 20;
    public static final int res_p8 = 28;
    public static final int res_q = 5;
    public static final int res_q0 = 9;
    public static final int res_q1 = 15;
    public static final int res_q3 = 4;
    public static final int res_q4 = 12;
    public static final int res_q5 = 0;
    public static final int res_q6 = 6;
    public static final int res_q7 = 21;
    public static final int res_q8 = 29;
    public static final int res_r = 6;
    public static final int res_r1 = 16;
    public static final int res_r2 = 0;
    public static final int res_r3 = 5;
    public static final int res_r5 = 1;
    public static final int res_r6 = 9;
    public static final int res_r7 = 22;
    public static final int res_r8 = 30;
    public static final int res_s = 7;
    public static final int res_s1 = 17;
    public static final int res_s2 = 1;
    public static final int res_s3 = 6;
    public static final int res_s4 = 0;
    public static final int res_s5 = 2;
    public static final int res_s6 = 10;
    public static final int res_s7 = 23;
    public static final int res_s8 = 31;
    public static final int res_t = 8;
    public static final int res_t0 = 0;
    public static final int res_t1 = 18;
    public static final int res_t3 = 7;
    public static final int res_t4 = 1;
    public static final int res_t5 = 3;
    public static final int res_t7 = 24;
    public static final int res_t8 = 32;
    public static final int res_u0 = 1;
    public static final int res_u1 = 19;
    public static final int res_u3 = 8;
    public static final int res_u4 = 2;
    public static final int res_u5 = 4;
    public static final int res_u6 = 2;
    public static final int res_u7 = 25;
    public static final int res_u8 = 33;
    public static final int res_v0 = 2;
    public static final int res_v1 = 20;
    public static final int res_v2 = 0;
    public static final int res_v3 = 9;
    public static final int res_v4 = 3;
    public static final int res_v5 = 5;
    public static final int res_v6 = 3;
    public static final int res_v7 = 26;
    public static final int res_v8 = 34;
    public static final int res_w = 0;
    public static final int res_w1 = 21;
    public static final int res_w3 = 10;
    public static final int res_w4 = 4;
    public static final int res_w5 = 6;
    public static final int res_w6 = 4;
    public static final int res_w8 = 35;
    public static final int res_x = 1;
    public static final int res_x0 = 0;
    public static final int res_x1 = 22;
    public static final int res_x3 = 11;
    public static final int res_x4 = 6;
    public static final int res_x5 = 7;
    public static final int res_x6 = 5;
    public static final int res_x7 = 0;
    public static final int res_x8 = 36;
    public static final int res_y = 2;
    public static final int res_y0 = 1;
    public static final int res_y1 = 23;
    public static final int res_y3 = 12;
    public static final int res_y4 = 7;
    public static final int res_y5 = 8;
    public static final int res_y6 = 6;
    public static final int res_y7 = 1;
    public static final int res_y8 = 37;
    public static final int res_z0 = 2;
    public static final int res_z1 = 24;
    public static final int res_z3 = 13;
    public static final int res_z4 = 8;
    public static final int res_z5 = 9;
    public static final int res_z7 = 2;
    public static final int res_z8 = 38;

    /**
     * Holds twenty-nine entries in ascending order, so the valid indexes are 0 through 28. For
     * example, ids_a[0] is 2130968664, ids_a[12] is 2130969089 and ids_a[28] is 2130970107. The
     * field is final but the array is not: any code can assign an element, and because all readers
     * share this one array object, such a write is visible to them all.
     */
    public static final int[] ids_a = {
        2130968664, 2130968682, 2130968683, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954,
        2130968955, 2130968997, 2130969042, 2130969043, 2130969089, 2130969278, 2130969286, 2130969293,
        2130969294, 2130969299, 2130969326, 2130969354, 2130969486, 2130969634, 2130969738, 2130969760,
        2130969761, 2130969933, 2130969937, 2130970090, 2130970107,
    };

    /**
     * Holds a single element, so only index 0 is valid, and ids_b[1] throws
     * ArrayIndexOutOfBoundsException. The same value, 16842931, is also the first entry of ids_l2,
     * ids_Q2 and ids_H5, but those are separate arrays.
     */
    public static final int[] ids_b = {
        16842931,
    };

    /**
     * Holds one element, 16843071. That value is also ids_W0[0], and it appears inside ids_g2 and
     * ids_h2, where it sits at a different index.
     */
    public static final int[] ids_c = {
        16843071,
    };

    /**
     * Has length zero. A for-each loop over it runs no iterations, and any index throws
     * ArrayIndexOutOfBoundsException. ids_z has the same empty contents but is a different array
     * object.
     */
    public static final int[] ids_d = {
    };

    /**
     * Starts with the same two values as ids_a, but the third slot differs: ids_e[2] is 2130968856
     * while ids_a[2] is 2130968683. A shared prefix therefore does not let a position be reused
     * across the two arrays.
     */
    public static final int[] ids_e = {
        2130968664, 2130968682, 2130968856, 2130969278, 2130969937, 2130970107,
    };

    public static final int[] ids_f = {
        2130969124, 2130969335,
    };

    public static final int[] ids_g = {
        16842994, 2130968765, 2130968768, 2130969475, 2130969476, 2130969628, 2130969865, 2130969874,
    };

    /**
     * Holds the same six values in the same order as ids_O6, yet the two are distinct objects.
     * Arrays.equals on them returns true while == returns false, and an element written into one
     * is not seen in the other.
     */
    public static final int[] ids_h = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };

    /**
     * 16843161 is ids_i[1] but ids_j[0], and it is the only entry of ids_P6. The index needed for
     * a value therefore depends on which array is read.
     */
    public static final int[] ids_i = {
        16842960, 16843161,
    };

    public static final int[] ids_j = {
        16843161, 16843849, 16843850, 16843851,
    };

    /**
     * Holds nine entries, so the valid indexes are 0 to 8. ids_k[3] is 2130969089, a value also
     * found at ids_a[12] and ids_o2[0], which shows again that one value can sit at different
     * positions in different arrays.
     */
    public static final int[] ids_k = {
        16842964, 16843919, 16844096, 2130969089, 2130969125, 2130969464, 2130969465, 2130969466,
        2130969921,
    };

    public static final int[] ids_u = {
        2130969912, 2130969913, 2130969917, 2130969918,
    };

    public static final int[] ids_v = {
        2130969456, 2130969457, 2130969458,
    };

    /**
     * Empty, like ids_d. A lookup by any constant, including the zero-valued ones, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ids_z = {
    };

    public static final int[] ids_A = {
        16843033, 2130969899, 2130970087, 2130970088,
    };

    public static final int[] ids_B = {
        16843074, 2130970080, 2130970081, 2130970082,
    };

    public static final int[] ids_C = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667,
    };

    public static final int[] ids_D = {
        16842804, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130969067, 2130969068,
        2130969069, 2130969070, 2130969072, 2130969073, 2130969074, 2130969075, 2130969093, 2130969161,
        2130969201, 2130969210, 2130969384, 2130969468, 2130969987, 2130970046,
    };

    /**
     * Well over a hundred entries, ascending as written: two smaller values come first and larger
     * ones follow. If a caller locates a value with java.util.Arrays.binarySearch, the result is
     * only defined while that ascending order holds, so a new entry must go in its sorted place.
     */
    public static final int[] ids_E = {
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
        2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
        2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
        2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
        2130968610, 2130968611, 2130968618, 2130968625, 2130968626, 2130968627, 2130968628, 2130968655,
        2130968727, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968770, 2130968771,
        2130968802, 2130968813, 2130968870, 2130968871, 2130968873, 2130968875, 2130968876, 2130968877,
        2130968879, 2130968904, 2130968906, 2130968929, 2130968965, 2130969033, 2130969038, 2130969039,
        2130969045, 2130969050, 2130969080, 2130969081, 2130969085, 2130969086, 2130969088, 2130969293,
        2130969313, 2130969471, 2130969472, 2130969473, 2130969474, 2130969477, 2130969478, 2130969479,
        2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969679, 2130969680,
        2130969681, 2130969737, 2130969739, 2130969769, 2130969771, 2130969772, 2130969773, 2130969820,
        2130969826, 2130969828, 2130969829, 2130969887, 2130969888, 2130969949, 2130970010, 2130970012,
        2130970013, 2130970014, 2130970016, 2130970017, 2130970018, 2130970019, 2130970030, 2130970034,
        2130970110, 2130970111, 2130970113, 2130970114, 2130970157, 2130970172, 2130970173, 2130970174,
        2130970175, 2130970176, 2130970177, 2130970178, 2130970179, 2130970180, 2130970181,
    };

    /**
     * Twenty-seven entries in ascending order, so the valid indexes are 0 through 26. For example,
     * ids_F[0] is 2130968653 and ids_F[26] is 2130970156.
     */
    public static final int[] ids_F = {
        2130968653, 2130968666, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968694,
        2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702,
        2130968703, 2130968704, 2130969296, 2130969297, 2130969383, 2130969548, 2130969552, 2130969642,
        2130969646, 2130970155, 2130970156,
    };

    public static final int[] ids_h0 = {
        16843065, 2130969283, 2130969327, 2130969332, 2130969572, 2130969855, 2130969857, 2130970122,
        2130970125, 2130970132,
    };

    public static final int[] ids_r0 = {
        2130968623, 2130968686, 2130969089, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
        2130969149, 2130969150, 2130969287, 2130969566, 2130969633, 2130969671, 2130969673, 2130969674,
        2130969783,
    };

    public static final int[] ids_s0 = {
        16843072, 2130968940, 2130969348, 2130969836, 2130969844,
    };

    /**
     * Ends with 2130969836, 2130969844 and 2130969854. The first two of these also appear together
     * in ids_H4, ids_s0, ids_b1 and other arrays, always as separate copies.
     */
    public static final int[] ids_w0 = {
        16843039, 16843040, 16843840, 2130968686, 2130968712, 2130968713, 2130968714, 2130968715,
        2130968716, 2130968718, 2130968719, 2130968720, 2130968721, 2130969218, 2130969492, 2130969493,
        2130969494, 2130969671, 2130969673, 2130969674, 2130969678, 2130969836, 2130969844, 2130969854,
    };

    public static final int[] ids_U0 = {
        2130968632,
    };

    public static final int[] ids_V0 = {
        2130969768, 2130969852,
    };

    public static final int[] ids_W0 = {
        16843071, 16843072, 2130968775, 2130968776, 2130968777, 2130968780, 2130968781, 2130968783,
        2130968956, 2130968957, 2130968959, 2130968960, 2130968962,
    };

    public static final int[] ids_Y0 = {
        2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792,
        2130968793, 2130968794, 2130968795,
    };

    public static final int[] ids_a1 = {
        16843016, 2130968799, 2130968800, 2130968801,
    };

    public static final int[] ids_b1 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968805, 2130968806,
        2130968810, 2130968811, 2130968814, 2130968815, 2130968816, 2130968818, 2130968819, 2130968820,
        2130968821, 2130968822, 2130968823, 2130968824, 2130968829, 2130968830, 2130968831, 2130968833,
        2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130969108,
        2130969284, 2130969300, 2130969305, 2130969793, 2130969836, 2130969844, 2130969860, 2130970036,
        2130970051,
    };

    public static final int[] ids_Q1 = {
        2130968804, 2130968825, 2130968826, 2130968827, 2130969833, 2130969875, 2130969877,
    };

    public static final int[] ids_R1 = {
        2130969328, 2130969330, 2130969331,
    };

    public static final int[] ids_V1 = {
        2130968845, 2130968848,
    };

    public static final int[] ids_Y1 = {
        2130968846, 2130969526, 2130969834,
    };

    public static final int[] ids_c2 = {
        2130968861, 2130968862, 2130968863, 2130968963, 2130969127, 2130969128, 2130969129, 2130969130,
        2130969131, 2130969132, 2130969133, 2130969134, 2130969142, 2130969212, 2130969551, 2130969809,
        2130969811, 2130969922, 2130970090, 2130970092, 2130970096, 2130970103, 2130970106, 2130970109,
    };

    public static final int[] ids_d2 = {
        2130969394, 2130969395,
    };

    public static final int[] ids_e2 = {
        16843173, 16843551, 16844359, 2130968633, 2130969379,
    };

    public static final int[] ids_f2 = {
        16843015, 2130968762, 2130968772, 2130968773,
    };

    /**
     * Shares its first thirteen entries, from 16842948 through 16843072, with ids_j2, and the two
     * lists split at index 13. There ids_g2[13] is 16843551 while ids_j2[13] is 16843189, and
     * further insertions and omissions follow later. A position valid for one of the two lists
     * therefore cannot be assumed for the other.
     */
    public static final int[] ids_g2 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039,
        16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
        16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968638, 2130968641, 2130968706,
        2130968707, 2130968708, 2130968797, 2130968945, 2130968946, 2130969066, 2130969177, 2130969178, 2130969179, 2130969180,
        2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969191, 2130969192,
        2130969193, 2130969194, 2130969195, 2130969272, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402,
        2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413,
        2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424,
        2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435,
        2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447,
        2130969448, 2130969449, 2130969450, 2130969451, 2130969454, 2130969460, 2130969622, 2130969623, 2130969687, 2130969701, 2130969730,
        2130969763, 2130969764, 2130969765, 2130970135, 2130970137, 2130970139, 2130970162,
    };

    public static final int[] ids_h2 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998,
        16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700,
        16843701, 16843702, 16843840, 16844091, 16844092, 2130968706, 2130968707, 2130968708, 2130968797, 2130968837,
        2130968838, 2130968839, 2130968840, 2130968841, 2130968942, 2130968945, 2130968946, 2130969177, 2130969178,
        2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
        2130969188, 2130969189, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969272, 2130969388,
        2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404,
        2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413,
        2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422,
        2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431,
        2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440,
        2130969441, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450,
        2130969451, 2130969454, 2130969455, 2130969460,
    };

    public static final int[] ids_i2 = {
        2130968948, 2130969706,
    };

    public static final int[] ids_j2 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
        16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968638, 2130968641, 2130968706,
        2130968707, 2130968708, 2130968797, 2130968941, 2130968945, 2130968946, 2130969027, 2130969066, 2130969177, 2130969178, 2130969179, 2130969180,
        2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969191, 2130969192,
        2130969193, 2130969194, 2130969195, 2130969272, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402,
        2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413,
        2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425,
        2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436,
        2130969438, 2130969439, 2130969440, 2130969441, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449,
        2130969450, 2130969451, 2130969454, 2130969460, 2130969622, 2130969623, 2130969687, 2130969701, 2130969730, 2130969765, 2130970137,
        2130970139,
    };

    public static final int[] ids_k2 = {
        2130969378, 2130969920,
    };

    public static final int[] ids_l2 = {
        16842931, 2130969391, 2130969392, 2130969393, 2130969442, 2130969452, 2130969453,
    };

    public static final int[] ids_m2 = {
        2130968652, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968998,
        2130968999, 2130969000, 2130969568,
    };

    public static final int[] ids_n2 = {
        2130968649, 2130968651, 2130968705, 2130968869, 2130969071, 2130969217, 2130969886, 2130970057,
    };

    public static final int[] ids_o2 = {
        2130969089,
    };

    public static final int[] ids_p2 = {
        2130968860, 2130969089, 2130969135, 2130969136, 2130969284, 2130969860, 2130969866,
    };

    /**
     * ids_u2 holds only the first of these two values. As a result, ids_q2[1], which is
     * 2130968711, has no counterpart in ids_u2, where index 1 throws.
     */
    public static final int[] ids_q2 = {
        2130968710, 2130968711,
    };

    public static final int[] ids_t2 = {
        16842766, 2130968686, 2130968687, 2130968726, 2130969089, 2130969108, 2130969151, 2130969152,
        2130969284, 2130969298, 2130969550, 2130969758, 2130969793, 2130969836, 2130969844, 2130969860,
        2130970148,
    };

    public static final int[] ids_u2 = {
        2130968710,
    };

    public static final int[] ids_w2 = {
        2130969365, 2130969469,
    };

    public static final int[] ids_x2 = {
        2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208,
    };

    public static final int[] ids_y2 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969200, 2130969209, 2130969210, 2130969211,
        2130970144,
    };

    public static final int[] ids_z2 = {
        16843017, 16843264, 2130969214,
    };

    /**
     * Holds three entries, while ids_E2 holds only its first and last. As a result, index 1 gives
     * 16842960 here but 16842961 in ids_E2, and index 2 exists only here.
     */
    public static final int[] ids_D2 = {
        16842755, 16842960, 16842961,
    };

    public static final int[] ids_E2 = {
        16842755, 16842961,
    };

    public static final int[] ids_F2 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051,
    };

    public static final int[] ids_G2 = {
        16843173, 16844052,
    };

    public static final int[] ids_H2 = {
        2130968635, 2130968722, 2130968745, 2130968964, 2130968986, 2130969320, 2130969321, 2130969322, 2130969323, 2130969666, 2130969795,
        2130969796, 2130969806, 2130970164,
    };

    public static final int[] ids_I2 = {
        2130969492, 2130969493, 2130969494, 2130969671, 2130969673, 2130969674, 2130969676, 2130969678,
    };

    /**
     * Holds nineteen entries. It includes 16843552 and 16843553, which ids_K2 and ids_M2 lack. So
     * ids_J2[1] is 16843552 while ids_K2[1] is 16843554, even though all three arrays start with
     * 16843551.
     */
    public static final int[] ids_J2 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968990, 2130969216, 2130969622, 2130969624, 2130970135, 2130970137, 2130970139,
    };

    /**
     * Holds twenty-one entries, as ids_M2 does. The two arrays agree for indexes 0 through 15 and
     * differ from 16 onward: ids_K2[16] is 2130970166 against ids_M2[16] at 2130970165, and
     * ids_K2[20] is 2130970170 against ids_M2[20] at 2130970169.
     */
    public static final int[] ids_K2 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968990, 2130969216, 2130969622, 2130969624, 2130970137, 2130970139, 2130970166, 2130970167, 2130970168, 2130970169,
        2130970170,
    };

    public static final int[] ids_L2 = {
        2130968990, 2130969066, 2130969216, 2130969376, 2130969624, 2130969687, 2130969690, 2130969691, 2130969692, 2130969693, 2130969878,
        2130970137,
    };

    public static final int[] ids_M2 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968990, 2130969216, 2130969622, 2130969624, 2130970137, 2130970139, 2130970165, 2130970166, 2130970167, 2130970168,
        2130970169,
    };

    public static final int[] ids_N2 = {
        2130969216, 2130969624, 2130969625, 2130969626, 2130969647, 2130969649, 2130969650, 2130970141, 2130970142, 2130970143, 2130970159,
        2130970160, 2130970161,
    };

    public static final int[] ids_O2 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968706,
        2130968707, 2130968708, 2130968797, 2130968945, 2130968946, 2130969272, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401,
        2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410,
        2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419,
        2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428,
        2130969429, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438,
        2130969439, 2130969440, 2130969441, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448,
        2130969449, 2130969450, 2130969451, 2130969454, 2130969460, 2130969549, 2130969554, 2130969571,
        2130969575,
    };

    public static final int[] ids_P2 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130969043, 2130969048, 2130969564, 2130969858,
    };

    public static final int[] ids_Q2 = {
        16842931, 16842996, 16842997, 16843137,
    };

    public static final int[] ids_R2 = {
        2130969325, 2130969329, 2130970131,
    };

    public static final int[] ids_V2 = {
        16843436, 16843437,
    };

    public static final int[] ids_W2 = {
        2130968668, 2130968669, 2130968670, 2130968671, 2130968686,
    };

    public static final int[] ids_c3 = {
        2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503,
    };

    public static final int[] ids_d3 = {
        16843296, 16843916, 2130969079, 2130969870, 2130969871, 2130969872, 2130969873,
    };

    public static final int[] ids_l3 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968686, 2130968687, 2130968974,
        2130969089, 2130969299, 2130969301, 2130969302, 2130969303, 2130969306, 2130969307, 2130969793, 2130969836, 2130969844, 2130969925, 2130969926,
        2130970108,
    };

    public static final int[] ids_G3 = {
        16842766, 2130968803, 2130969833, 2130969877,
    };

    public static final int[] ids_L3 = {
        16843277, 2130968686, 2130969006, 2130969007, 2130969008, 2130969009, 2130969640, 2130969770, 2130970182, 2130970183, 2130970184,
    };

    public static final int[] ids_V3 = {
        16843191, 16843192, 16843193, 16843194, 2130969346, 2130969358, 2130969359, 2130969366, 2130969367, 2130969372,
    };

    public static final int[] ids_g4 = {
        16843237, 2130968779, 2130968805, 2130968807, 2130968808, 2130968809, 2130968810, 2130969793, 2130969836,
        2130969844, 2130969914, 2130969925, 2130969926,
    };

    public static final int[] ids_r4 = {
        16843015, 2130968762, 2130968764, 2130968766, 2130968767, 2130968772, 2130968796, 2130968812, 2130969112, 2130969120, 2130970151,
    };

    public static final int[] ids_C4 = {
        2130969915, 2130969916,
    };

    public static final int[] ids_D4 = {
        2130969044, 2130969046, 2130969047, 2130969049, 2130969385,
    };

    public static final int[] ids_E4 = {
        2130968772, 2130970151,
    };

    /**
     * Holds exactly the two values that recur as a pair in ids_s0, ids_w0 and other arrays. Here
     * they sit at indexes 0 and 1.
     */
    public static final int[] ids_H4 = {
        2130969836, 2130969844,
    };

    public static final int[] ids_K4 = {
        2130970061, 2130970062, 2130970063, 2130970064, 2130970126, 2130970127, 2130970128,
    };

    public static final int[] ids_L4 = {
        16843958, 16844159, 2130969468,
    };

    public static final int[] ids_P4 = {
        16842804, 16844159, 2130969468,
    };

    public static final int[] ids_T4 = {
        2130968686, 2130968847, 2130969377,
    };

    public static final int[] ids_U4 = {
        2130969487, 2130969489, 2130969633, 2130969934, 2130970091,
    };

    public static final int[] ids_a5 = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232,
    };

    public static final int[] ids_b5 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236,
        16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968634, 2130968949, 2130969306, 2130969307, 2130969645, 2130969856, 2130970116,
    };

    public static final int[] ids_c5 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969757, 2130969927,
    };

    public static final int[] ids_d5 = {
        2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581,
    };

    public static final int[] ids_e5 = {
        2130968638, 2130968641, 2130969066, 2130969621, 2130969623, 2130969687, 2130969763, 2130969764, 2130969765, 2130970137,
    };

    public static final int[] ids_f5 = {
        2130969648, 2130969651,
    };

    public static final int[] ids_g5 = {
        2130968644, 2130968987, 2130969388, 2130969582, 2130969622, 2130969861,
    };

    public static final int[] ids_h5 = {
        2130969012, 2130969389,
    };

    public static final int[] ids_i5 = {
        2130969984, 2130969985, 2130969986,
    };

    public static final int[] ids_j5 = {
        16843093, 16843097, 16843173, 2130969491, 2130969836,
    };

    public static final int[] ids_p5 = {
        2130968616, 2130968686, 2130969089, 2130969344, 2130969345, 2130969350, 2130969351, 2130969355, 2130969356, 2130969357, 2130969369,
        2130969370, 2130969371, 2130969372, 2130969382, 2130969565,
    };

    public static final int[] ids_G5 = {
        2130969275, 2130969353, 2130969567, 2130969671, 2130969676, 2130969678, 2130969836, 2130969844,
    };

    public static final int[] ids_H5 = {
        16842931, 16842964, 16842973, 16843039, 2130968729, 2130969046, 2130969047, 2130969077, 2130969089,
        2130969275, 2130969345, 2130969347, 2130969349, 2130969350, 2130969351, 2130969352, 2130969357, 2130969358, 2130969359,
        2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969368, 2130969370, 2130969372,
        2130969373, 2130969565, 2130969836, 2130969844, 2130969928, 2130969929, 2130969930, 2130969931, 2130970117,
    };

    public static final int[] ids_I5 = {
        2130968844, 2130969982,
    };

    public static final int[] ids_J5 = {
        2130968654, 2130969063, 2130969064, 2130969065, 2130969467, 2130969545, 2130969553, 2130969627,
        2130969638, 2130969653, 2130969794, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130970118, 2130970119, 2130970120,
    };

    public static final int[] ids_K5 = {
        16843126, 16843465, 2130969665,
    };

    public static final int[] ids_L5 = {
        2130969911,
    };

    public static final int[] ids_M5 = {
        16842972, 16843551, 2130969430, 2130969622, 2130970162,
    };

    public static final int[] ids_N5 = {
        2130969526,
    };

    public static final int[] ids_P5 = {
        2130969573, 2130970153,
    };

    public static final int[] ids_Q5 = {
        2130969670, 2130969677,
    };

    public static final int[] ids_R5 = {
        16842948, 16842987, 16842993, 2130969153, 2130969154, 2130969155,
        2130969156, 2130969157, 2130969390, 2130969791, 2130969885, 2130969900,
    };

    public static final int[] ids_T5 = {
        2130969337,
    };

    public static final int[] ids_U5 = {
        2130968717,
    };

    public static final int[] ids_W5 = {
        16842804, 16843087, 16843088, 2130968686, 2130969013, 2130969016, 2130969089, 2130969213,
        2130969285, 2130969633, 2130969925, 2130969926, 2130970089,
    };

    public static final int[] ids_X5 = {
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968639,
        2130968640, 2130968656, 2130968663, 2130968686, 2130968849, 2130968939, 2130969015, 2130969219, 2130969275, 2130969285, 2130969308,
        2130969387, 2130969766, 2130969767, 2130969812, 2130969813, 2130969819, 2130969932, 2130969941,
        2130970150, 2130970163,
    };

    public static final int[] ids_Y5 = {
        2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968975, 2130968976, 2130968977,
        2130968978, 2130968979,
    };

    public static final int[] ids_j6 = {
        2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130969836,
        2130969844, 2130969925, 2130969926,
    };

    public static final int[] ids_t6 = {
        16843039, 16843040, 16843840, 2130968686, 2130968712, 2130968967, 2130969836, 2130969844,
    };

    public static final int[] ids_z6 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969273,
        2130969274, 2130969380, 2130969381, 2130969574, 2130970058, 2130970059, 2130970060, 2130970065, 2130970066,
        2130970067, 2130970071, 2130970072, 2130970077, 2130970078, 2130970079, 2130970083, 2130970084,
        2130970085, 2130970122, 2130970123, 2130970124, 2130970129, 2130970130, 2130970131,
    };

    public static final int[] ids_A6 = {
        2130969882, 2130969883, 2130969884,
    };

    public static final int[] ids_B6 = {
        16843039, 2130968613, 2130968642, 2130968679, 2130968686, 2130968687, 2130969089, 2130969546,
        2130969836, 2130969844,
    };

    public static final int[] ids_M6 = {
        16842930, 16843126, 16843131, 16843362, 2130969738,
    };

    public static final int[] ids_N6 = {
        16842960, 2130968947,
    };

    /**
     * Has the same contents as ids_h but is a separate object, so a change to one does not carry
     * over to the other.
     */
    public static final int[] ids_O6 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };

    public static final int[] ids_P6 = {
        16843161,
    };

    public static final int[] ids_Q6 = {
        2130969022,
    };

    public static final int[] ids_R6 = {
        16843044, 16843045, 16843074, 2130969864, 2130969893, 2130969945, 2130969946,
        2130969950, 2130970068, 2130970069, 2130970070, 2130970121, 2130970133, 2130970134,
    };

    /**
     * Holds one value, 2130970151. The same value is ids_E4[1] and also the last entry of ids_r4.
     */
    public static final int[] ids_S6 = {
        2130970151,
    };

    public static final int[] ids_T6 = {
        16842754, 16842994, 16843087,
    };

    public static final int[] ids_U6 = {
        2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960,
        2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970,
        2130969971, 2130969972, 2130969973, 2130969974, 2130969976, 2130969977, 2130969979, 2130969980,
        2130969981,
    };

    public static final int[] ids_w7 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692,
        16844165, 2130969201, 2130969210, 2130969987, 2130970046,
    };

    public static final int[] ids_K7 = {
        2130970041,
    };

    public static final int[] ids_M7 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
        2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742,
        2130968743, 2130968744, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968988,
        2130968989, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969113, 2130969114,
        2130969115, 2130969116, 2130969117, 2130969118, 2130969121, 2130969122, 2130969126, 2130969279, 2130969280,
        2130969281, 2130969282, 2130969289, 2130969290, 2130969291, 2130969292, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686,
        2130969703, 2130969704, 2130969705, 2130969751, 2130969752, 2130969753, 2130969836,
        2130969844, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969938, 2130969939, 2130969940,
    };

    public static final int[] ids_h9 = {
        16842804, 2130969106, 2130969107,
    };

    public static final int[] ids_l9 = {
        16842927, 16843072, 2130968763, 2130968858, 2130968859, 2130968950, 2130968951, 2130968952, 2130968953,
        2130968954, 2130968955, 2130969486, 2130969488, 2130969547, 2130969565, 2130969631, 2130969632,
        2130969738, 2130969933, 2130969935, 2130969936, 2130970090, 2130970097, 2130970098, 2130970099, 2130970100,
        2130970101, 2130970102, 2130970104, 2130970105,
    };

    public static final int[] ids_m9 = {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968686,
        2130969859,
    };

    public static final int[] ids_n9 = {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130970135,
    };

    public static final int[] ids_o9 = {
        16842960, 2130968662, 2130968943, 2130968944, 2130969083, 2130969389, 2130969619, 2130969687,
        2130969901, 2130970136, 2130970138,
    };

    public static final int[] ids_p9 = {
        2130968947, 2130969779, 2130969780, 2130969781, 2130969782,
    };

    public static final int[] ids_q9 = {
        16842752, 16842970, 2130969672, 2130969675, 2130970056,
    };

    public static final int[] ids_r9 = {
        16842964, 2130968686, 2130968687,
    };

    public static final int[] ids_s9 = {
        16842948,
    };

    /**
     * Holds three entries, so the valid indexes are 0 to 2. Like the other arrays, it is created
     * during class initialization together with every array above it, on first access to any array
     * field.
     */
    public static final int[] ids_t9 = {
        16842960, 16842994, 16842995,
    };
}
