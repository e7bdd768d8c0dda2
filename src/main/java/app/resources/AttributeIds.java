/*
 * Holds fixed integer data with no behaviour: int constants whose values are small zero-based
 * positions from 0 to 64, and int arrays of attribute ids. Every member is static and set once
 * when the class loads, so there is no instance state and no call order to respect. The position
 * constants repeat values freely, and nothing in the class ties one of them to a particular array.
 * A position p is therefore meaningful only against the array it is applied to, and only if that
 * array has more than p entries. The same id can sit at different positions in different arrays,
 * so a position worked out for one array cannot be carried over to another.
 */
package app.resources;

/**
 * Attribute resource id arrays and the indices into them.
 */
public final class AttributeIds {

    /**
     * Each ATTR_ field is a static final int with a constant initialiser, so javac copies its
     * value into every class that reads it; after a value changes here, every reader must be
     * recompiled or it keeps the old number. ATTR_A0 opens a run in which ATTR_A0 through ATTR_Z0
     * take 9, 10, 11 and so on up to 34, one step per letter.
     */
    public static final int ATTR_A0 = 9;

    /**
     * ATTR_A2 shares the value 0 with ATTR_A3, ATTR_A7, ATTR_D and many more, so a value alone
     * does not say which constant produced it. Two such constants also cannot both be case labels
     * in one switch, because Java rejects duplicate case values.
     */
    public static final int ATTR_A2 = 0;

    public static final int ATTR_A3 = 0;

    /**
     * ATTR_A5 through ATTR_W5 climb by one from 3 to 25, while ATTR_Y5 and ATTR_Z5 further down
     * drop back to 0 and 1, so letter order does not mean rising values across a whole suffix.
     */
    public static final int ATTR_A5 = 3;

    /**
     * ATTR_A6 through ATTR_Z6 form an unbroken run from 12 to 37; used as a position, ATTR_Z6 = 37
     * needs an array of at least 38 entries, such as STYLEABLE_q0 with 42 or STYLEABLE_B with 127.
     */
    public static final int ATTR_A6 = 12;

    public static final int ATTR_A7 = 0;

    public static final int ATTR_B0 = 10;

    public static final int ATTR_B2 = 1;

    public static final int ATTR_B3 = 1;

    public static final int ATTR_B5 = 4;

    public static final int ATTR_B6 = 13;

    public static final int ATTR_B7 = 1;

    public static final int ATTR_C0 = 11;

    public static final int ATTR_C3 = 2;

    public static final int ATTR_C5 = 5;

    public static final int ATTR_C6 = 14;

    public static final int ATTR_C7 = 2;

    /**
     * The single-letter constants ATTR_D to ATTR_J count 0 to 6, ATTR_L to ATTR_S restart at 1 and
     * count to 8, and ATTR_W to ATTR_Z restart again at 0; restarts like these are why equal
     * values across constants are normal here.
     */
    public static final int ATTR_D = 0;

    public static final int ATTR_D0 = 12;

    public static final int ATTR_D3 = 3;

    public static final int ATTR_D4 = 0;

    public static final int ATTR_D5 = 6;

    public static final int ATTR_D6 = 15;

    public static final int ATTR_E = 1;

    public static final int ATTR_E0 = 13;

    public static final int ATTR_E3 = 4;

    public static final int ATTR_E5 = 7;

    public static final int ATTR_E6 = 16;

    public static final int ATTR_F = 2;

    public static final int ATTR_F0 = 14;

    public static final int ATTR_F3 = 5;

    public static final int ATTR_F5 = 8;

    public static final int ATTR_F6 = 17;

    public static final int ATTR_G = 3;

    public static final int ATTR_G0 = 15;

    public static final int ATTR_G2 = 0;

    public static final int ATTR_G3 = 6;

    public static final int ATTR_G4 = 0;

    public static final int ATTR_G5 = 9;

    public static final int ATTR_G6 = 18;

    public static final int ATTR_H = 4;

    public static final int ATTR_H0 = 16;

    /**
     * ATTR_H3 jumps to 10 after ATTR_G3 = 6, so 7 to 9 get no constant in the run that ends with
     * ATTR_I3 = 11.
     */
    public static final int ATTR_H3 = 10;

    public static final int ATTR_H4 = 1;

    public static final int ATTR_H5 = 10;

    public static final int ATTR_H6 = 19;

    public static final int ATTR_I = 5;

    public static final int ATTR_I0 = 17;

    public static final int ATTR_I2 = 0;

    public static final int ATTR_I3 = 11;

    public static final int ATTR_I4 = 2;

    public static final int ATTR_I5 = 11;

    public static final int ATTR_I6 = 20;

    public static final int ATTR_J = 6;

    public static final int ATTR_J0 = 18;

    public static final int ATTR_J2 = 1;

    public static final int ATTR_J4 = 3;

    public static final int ATTR_J5 = 12;

    public static final int ATTR_J6 = 21;

    public static final int ATTR_K0 = 19;

    public static final int ATTR_K1 = 0;

    public static final int ATTR_K2 = 2;

    public static final int ATTR_K3 = 0;

    public static final int ATTR_K4 = 4;

    public static final int ATTR_K5 = 13;

    public static final int ATTR_K6 = 22;

    public static final int ATTR_L = 1;

    public static final int ATTR_L0 = 20;

    public static final int ATTR_L1 = 1;

    public static final int ATTR_L2 = 3;

    public static final int ATTR_L3 = 1;

    public static final int ATTR_L4 = 5;

    public static final int ATTR_L5 = 14;

    public static final int ATTR_L6 = 23;

    public static final int ATTR_M = 2;

    public static final int ATTR_M0 = 21;

    public static final int ATTR_M2 = 4;

    public static final int ATTR_M4 = 6;

    public static final int ATTR_M5 = 15;

    public static final int ATTR_M6 = 24;

    public static final int ATTR_N = 3;

    public static final int ATTR_N0 = 22;

    public static final int ATTR_N1 = 0;

    public static final int ATTR_N2 = 5;

    public static final int ATTR_N3 = 0;

    public static final int ATTR_N4 = 7;

    public static final int ATTR_N5 = 16;

    public static final int ATTR_N6 = 25;

    public static final int ATTR_O = 4;

    public static final int ATTR_O0 = 23;

    public static final int ATTR_O1 = 1;

    public static final int ATTR_O2 = 6;

    public static final int ATTR_O3 = 1;

    public static final int ATTR_O4 = 8;

    public static final int ATTR_O5 = 17;

    public static final int ATTR_O6 = 26;

    public static final int ATTR_P = 5;

    public static final int ATTR_P0 = 24;

    public static final int ATTR_P1 = 2;

    public static final int ATTR_P2 = 7;

    public static final int ATTR_P4 = 9;

    public static final int ATTR_P5 = 18;

    public static final int ATTR_P6 = 27;

    public static final int ATTR_Q = 6;

    public static final int ATTR_Q0 = 25;

    public static final int ATTR_Q1 = 3;

    public static final int ATTR_Q2 = 8;

    public static final int ATTR_Q3 = 0;

    public static final int ATTR_Q5 = 19;

    public static final int ATTR_Q6 = 28;

    public static final int ATTR_R = 7;

    public static final int ATTR_R0 = 26;

    public static final int ATTR_R1 = 4;

    public static final int ATTR_R2 = 9;

    public static final int ATTR_R3 = 1;

    public static final int ATTR_R4 = 0;

    public static final int ATTR_R5 = 20;

    public static final int ATTR_R6 = 29;

    public static final int ATTR_S = 8;

    public static final int ATTR_S0 = 27;

    public static final int ATTR_S1 = 5;

    public static final int ATTR_S2 = 10;

    public static final int ATTR_S4 = 1;

    public static final int ATTR_S5 = 21;

    public static final int ATTR_S6 = 30;

    public static final int ATTR_T0 = 28;

    public static final int ATTR_T1 = 6;

    public static final int ATTR_T2 = 11;

    public static final int ATTR_T3 = 0;

    public static final int ATTR_T4 = 2;

    public static final int ATTR_T5 = 22;

    public static final int ATTR_T6 = 31;

    public static final int ATTR_U0 = 29;

    public static final int ATTR_U1 = 7;

    public static final int ATTR_U2 = 12;

    public static final int ATTR_U3 = 1;

    public static final int ATTR_U4 = 3;

    public static final int ATTR_U5 = 23;

    public static final int ATTR_U6 = 32;

    public static final int ATTR_V0 = 30;

    public static final int ATTR_V1 = 8;

    public static final int ATTR_V2 = 13;

    public static final int ATTR_V3 = 2;

    public static final int ATTR_V4 = 4;

    public static final int ATTR_V5 = 24;

    public static final int ATTR_V6 = 33;

    public static final int ATTR_W = 0;

    public static final int ATTR_W0 = 31;

    public static final int ATTR_W1 = 9;

    public static final int ATTR_W2 = 14;

    public static final int ATTR_W4 = 5;

    public static final int ATTR_W5 = 25;

    public static final int ATTR_W6 = 34;

    public static final int ATTR_X = 1;

    public static final int ATTR_X0 = 32;

    public static final int ATTR_X1 = 10;

    public static final int ATTR_X2 = 15;

    public static final int ATTR_X3 = 0;

    public static final int ATTR_X4 = 6;

    public static final int ATTR_X6 = 35;

    public static final int ATTR_Y = 2;

    public static final int ATTR_Y0 = 33;

    public static final int ATTR_Y1 = 11;

    public static final int ATTR_Y2 = 16;

    public static final int ATTR_Y3 = 1;

    public static final int ATTR_Y4 = 9;

    public static final int ATTR_Y5 = 0;

    public static final int ATTR_Y6 = 36;

    public static final int ATTR_Z = 3;

    public static final int ATTR_Z0 = 34;

    public static final int ATTR_Z1 = 12;

    /**
     * ATTR_Z2 is 19 while ATTR_Y2 is 16, so 17 and 18 are skipped, and ATTR_a2 = 15 and ATTR_b2 =
     * 16 further down reuse lower values.
     */
    public static final int ATTR_Z2 = 19;

    public static final int ATTR_Z3 = 2;

    public static final int ATTR_Z4 = 10;

    public static final int ATTR_Z5 = 1;

    public static final int ATTR_Z6 = 37;

    public static final int ATTR_a0 = 4;

    public static final int ATTR_a1 = 35;

    public static final int ATTR_a2 = 15;

    public static final int ATTR_a3 = 20;

    public static final int ATTR_a6 = 2;

    /**
     * ATTR_a7 starts a run that reaches ATTR_y7 = 64, the largest value in the class; positions
     * this high fit only the few arrays long enough to hold them.
     */
    public static final int ATTR_a7 = 38;

    public static final int ATTR_b0 = 5;

    public static final int ATTR_b1 = 36;

    public static final int ATTR_b2 = 16;

    public static final int ATTR_b6 = 3;

    public static final int ATTR_b7 = 39;

    public static final int ATTR_c0 = 6;

    public static final int ATTR_c1 = 37;

    public static final int ATTR_c3 = 0;

    public static final int ATTR_c4 = 0;

    public static final int ATTR_c6 = 4;

    public static final int ATTR_c7 = 40;

    public static final int ATTR_d0 = 7;

    /**
     * ATTR_d1 = 39 follows ATTR_c1 = 37, which leaves 38 without a constant in the ATTR_a1 to
     * ATTR_f1 run of 35 to 41.
     */
    public static final int ATTR_d1 = 39;

    public static final int ATTR_d2 = 0;

    public static final int ATTR_d3 = 1;

    public static final int ATTR_d4 = 1;

    public static final int ATTR_d5 = 0;

    public static final int ATTR_d6 = 5;

    public static final int ATTR_d7 = 41;

    public static final int ATTR_e0 = 8;

    public static final int ATTR_e1 = 40;

    public static final int ATTR_e3 = 2;

    public static final int ATTR_e4 = 2;

    public static final int ATTR_e5 = 1;

    public static final int ATTR_e6 = 6;

    public static final int ATTR_e7 = 42;

    public static final int ATTR_f0 = 9;

    public static final int ATTR_f1 = 41;

    public static final int ATTR_f2 = 0;

    public static final int ATTR_f5 = 2;

    public static final int ATTR_f6 = 7;

    public static final int ATTR_f7 = 43;

    public static final int ATTR_g0 = 10;

    public static final int ATTR_g2 = 1;

    public static final int ATTR_g3 = 1;

    public static final int ATTR_g5 = 3;

    public static final int ATTR_g6 = 8;

    public static final int ATTR_g7 = 44;

    public static final int ATTR_h0 = 11;

    public static final int ATTR_h1 = 0;

    public static final int ATTR_h3 = 2;

    public static final int ATTR_h5 = 4;

    public static final int ATTR_h6 = 9;

    public static final int ATTR_h7 = 45;

    public static final int ATTR_i0 = 12;

    public static final int ATTR_i1 = 1;

    public static final int ATTR_i3 = 3;

    public static final int ATTR_i5 = 5;

    /**
     * ATTR_i6, ATTR_j6 and ATTR_k6 step by two (10, 12, 14), whereas ATTR_a6 through ATTR_i6 step
     * by one from 2.
     */
    public static final int ATTR_i6 = 10;

    public static final int ATTR_i7 = 46;

    public static final int ATTR_j0 = 13;

    public static final int ATTR_j1 = 2;

    public static final int ATTR_j3 = 4;

    public static final int ATTR_j5 = 6;

    public static final int ATTR_j6 = 12;

    public static final int ATTR_j7 = 47;

    public static final int ATTR_k0 = 14;

    public static final int ATTR_k1 = 3;

    public static final int ATTR_k2 = 0;

    public static final int ATTR_k3 = 6;

    public static final int ATTR_k5 = 7;

    public static final int ATTR_k6 = 14;

    public static final int ATTR_k7 = 48;

    public static final int ATTR_l = 0;

    public static final int ATTR_l0 = 15;

    public static final int ATTR_l1 = 4;

    public static final int ATTR_l2 = 1;

    public static final int ATTR_l3 = 7;

    public static final int ATTR_l7 = 49;

    public static final int ATTR_m = 1;

    public static final int ATTR_m0 = 16;

    public static final int ATTR_m1 = 5;

    public static final int ATTR_m2 = 2;

    public static final int ATTR_m3 = 8;

    public static final int ATTR_m6 = 0;

    public static final int ATTR_m7 = 50;

    public static final int ATTR_n = 2;

    public static final int ATTR_n1 = 6;

    public static final int ATTR_n3 = 9;

    public static final int ATTR_n7 = 51;

    public static final int ATTR_o = 3;

    public static final int ATTR_o6 = 0;

    public static final int ATTR_o7 = 52;

    public static final int ATTR_p = 4;

    public static final int ATTR_p0 = 3;

    public static final int ATTR_p3 = 0;

    public static final int ATTR_p6 = 1;

    public static final int ATTR_p7 = 53;

    public static final int ATTR_q = 5;

    public static final int ATTR_q1 = 0;

    public static final int ATTR_q3 = 1;

    public static final int ATTR_q6 = 2;

    public static final int ATTR_q7 = 54;

    public static final int ATTR_r = 6;

    public static final int ATTR_r0 = 0;

    public static final int ATTR_r1 = 1;

    public static final int ATTR_r3 = 2;

    public static final int ATTR_r6 = 3;

    /**
     * ATTR_r7 is 57, three above ATTR_q7 = 54, so 55 and 56 get no constant; from here the run
     * climbs by one again up to ATTR_y7.
     */
    public static final int ATTR_r7 = 57;

    public static final int ATTR_s = 7;

    public static final int ATTR_s0 = 1;

    public static final int ATTR_s3 = 3;

    public static final int ATTR_s6 = 4;

    public static final int ATTR_s7 = 58;

    public static final int ATTR_t0 = 2;

    public static final int ATTR_t1 = 0;

    public static final int ATTR_t3 = 4;

    public static final int ATTR_t5 = 0;

    public static final int ATTR_t6 = 5;

    public static final int ATTR_t7 = 59;

    public static final int ATTR_u0 = 3;

    public static final int ATTR_u1 = 1;

    public static final int ATTR_u3 = 5;

    public static final int ATTR_u5 = 1;

    public static final int ATTR_u6 = 6;

    public static final int ATTR_u7 = 60;

    public static final int ATTR_v = 0;

    public static final int ATTR_v0 = 4;

    public static final int ATTR_v1 = 2;

    public static final int ATTR_v3 = 6;

    public static final int ATTR_v5 = 2;

    public static final int ATTR_v6 = 7;

    public static final int ATTR_v7 = 61;

    public static final int ATTR_w = 1;

    public static final int ATTR_w0 = 5;

    public static final int ATTR_w3 = 7;

    public static final int ATTR_w6 = 8;

    public static final int ATTR_w7 = 62;

    public static final int ATTR_x0 = 6;

    public static final int ATTR_x3 = 8;

    public static final int ATTR_x4 = 0;

    public static final int ATTR_x5 = 0;

    public static final int ATTR_x6 = 9;

    public static final int ATTR_x7 = 63;

    public static final int ATTR_y0 = 7;

    public static final int ATTR_y3 = 9;

    public static final int ATTR_y5 = 1;

    public static final int ATTR_y6 = 10;

    /**
     * 64 is the highest ATTR_ value, so an array read at this position needs at least 65 entries.
     * Only STYLEABLE_B, STYLEABLE_A1, STYLEABLE_B1, STYLEABLE_D1, STYLEABLE_w2 and STYLEABLE_n6
     * qualify, and in STYLEABLE_n6 it is exactly the last slot.
     */
    public static final int ATTR_y7 = 64;

    public static final int ATTR_z0 = 8;

    public static final int ATTR_z5 = 2;

    /**
     * ATTR_z6 = 11 closes the ATTR_r6 to ATTR_z6 run of 3 to 11, while ATTR_m6 and ATTR_o6 above
     * are both 0.
     */
    public static final int ATTR_z6 = 11;

    /**
     * The STYLEABLE_ arrays are static final, but final fixes only the reference: all readers
     * share one int[] object, and a write to an element through any reference is seen by every
     * other reader. STYLEABLE_a holds 29 ids, so positions 0 to 28 are valid, and reading position
     * 29 or more throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_a = {
        2130903116, 2130903124, 2130903125, 2130903306, 2130903307, 2130903308, 2130903309, 2130903310,
        2130903311, 2130903349, 2130903368, 2130903369, 2130903397, 2130903503, 2130903510, 2130903516,
        2130903517, 2130903520, 2130903539, 2130903559, 2130903701, 2130903802, 2130903866, 2130903891,
        2130903892, 2130904048, 2130904054, 2130904163, 2130904177
    };

    /**
     * One entry, so only position 0 is in range; the same id also heads STYLEABLE_F1 and
     * STYLEABLE_y2, where it is only the first of several entries.
     */
    public static final int[] STYLEABLE_b = {
        16842931
    };

    public static final int[] STYLEABLE_c = {
        16843071
    };

    /**
     * Empty array: its length is 0, any index throws ArrayIndexOutOfBoundsException and a loop
     * over it runs zero times, so code reading it must not assume an element exists.
     */
    public static final int[] STYLEABLE_d = {
    };

    /**
     * Six ids. The first two match the first two of STYLEABLE_a, but the match stops there:
     * 2130903503 is at position 3 here and at 13 in STYLEABLE_a.
     */
    public static final int[] STYLEABLE_e = {
        2130903116, 2130903124, 2130903264, 2130903503, 2130904054, 2130904177
    };

    public static final int[] STYLEABLE_f = {
        2130903424, 2130903546
    };

    /**
     * Eight ids, with the one value below 17 million first and the rest above 2 billion; those
     * larger ids still fit in an int, since none reaches Integer.MAX_VALUE (2147483647).
     */
    public static final int[] STYLEABLE_g = {
        16842994, 2130903175, 2130903176, 2130903689, 2130903690, 2130903798, 2130904003, 2130904005
    };

    /**
     * Holds the same six values in the same order as STYLEABLE_n5 but is a separate object: h ==
     * n5 is false while Arrays.equals(h, n5) is true, and a write to one does not touch the other.
     */
    public static final int[] STYLEABLE_h = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Two ids. 16843161 is at position 1 here, at position 0 in STYLEABLE_j and is the only entry
     * of STYLEABLE_o5, so the same id needs a different position in each of the three.
     */
    public static final int[] STYLEABLE_i = {
        16842960, 16843161
    };

    public static final int[] STYLEABLE_j = {
        16843161, 16843849, 16843850, 16843851
    };

    /**
     * Eight ids, three small then five large. 2130903397 at position 3 also appears in
     * STYLEABLE_a, STYLEABLE_T, STYLEABLE_I1, STYLEABLE_M1 and others, each time at its own
     * position.
     */
    public static final int[] STYLEABLE_k = {
        16842964, 16843919, 16844096, 2130903397, 2130903425, 2130903679, 2130903680, 2130904042
    };

    public static final int[] STYLEABLE_t = {
        2130904035, 2130904036, 2130904038, 2130904039
    };

    public static final int[] STYLEABLE_u = {
        2130903675, 2130903676
    };

    public static final int[] STYLEABLE_x = {
        16843033, 2130904024, 2130904161, 2130904162
    };

    public static final int[] STYLEABLE_y = {
        16843074, 2130904156, 2130904157, 2130904158
    };

    /**
     * Seven ids, all below 17 million. 16842804 heads this array as well as STYLEABLE_A,
     * STYLEABLE_W3, STYLEABLE_z7 and STYLEABLE_E7.
     */
    public static final int[] STYLEABLE_z = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * 21 ids at positions 0 to 20. Its last four ids also end STYLEABLE_X5, but shifted:
     * 2130903478 is at position 15 here and at 12 in STYLEABLE_X5, so a position taken from one
     * array points at a different id in the other.
     */
    public static final int[] STYLEABLE_A = {
        16842804, 2130903109, 2130903110, 2130903111, 2130903112, 2130903113, 2130903381, 2130903382,
        2130903383, 2130903384, 2130903386, 2130903387, 2130903388, 2130903389, 2130903453, 2130903478,
        2130903487, 2130903585, 2130903682, 2130904096, 2130904131
    };

    /**
     * The longest array, with 127 ids at positions 0 to 126; it can take every ATTR_ value in the
     * class, since the largest is 64.
     */
    public static final int[] STYLEABLE_B = {
        16842839, 16842926, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049,
        2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903056, 2130903058,
        2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066,
        2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074,
        2130903075, 2130903076, 2130903080, 2130903084, 2130903085, 2130903086, 2130903087, 2130903108,
        2130903150, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903179, 2130903180,
        2130903213, 2130903222, 2130903272, 2130903273, 2130903274, 2130903275, 2130903276, 2130903277,
        2130903278, 2130903285, 2130903286, 2130903293, 2130903321, 2130903365, 2130903366, 2130903367,
        2130903373, 2130903375, 2130903391, 2130903392, 2130903394, 2130903395, 2130903396, 2130903516,
        2130903533, 2130903685, 2130903686, 2130903687, 2130903688, 2130903691, 2130903692, 2130903693,
        2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903841, 2130903842,
        2130903843, 2130903865, 2130903867, 2130903901, 2130903903, 2130903904, 2130903905, 2130903960,
        2130903961, 2130903962, 2130903963, 2130904015, 2130904016, 2130904062, 2130904107, 2130904109,
        2130904110, 2130904111, 2130904113, 2130904114, 2130904115, 2130904116, 2130904124, 2130904125,
        2130904180, 2130904181, 2130904183, 2130904184, 2130904227, 2130904242, 2130904243, 2130904244,
        2130904245, 2130904246, 2130904247, 2130904248, 2130904249, 2130904250, 2130904251
    };

    /**
     * Seven ids at positions 0 to 6; any ATTR_ value of 7 or more is out of range here.
     */
    public static final int[] STYLEABLE_C = {
        2130903117, 2130903128, 2130903130, 2130903518, 2130903743, 2130903818, 2130904225
    };

    public static final int[] STYLEABLE_K = {
        16843065, 2130903508, 2130903540, 2130903757, 2130903993, 2130903995, 2130904191, 2130904194,
        2130904196
    };

    public static final int[] STYLEABLE_T = {
        2130903126, 2130903397, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903511,
        2130903833, 2130903835, 2130903836
    };

    public static final int[] STYLEABLE_U = {
        2130903554
    };

    /**
     * 18 ids. Positions 12 to 15 hold the four ids that make up STYLEABLE_q2, so V[12] equals
     * q2[0], and its last two ids at 16 and 17 equal STYLEABLE_P3.
     */
    public static final int[] STYLEABLE_V = {
        16843039, 16843840, 2130903126, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141,
        2130903143, 2130903144, 2130903145, 2130903497, 2130903833, 2130903835, 2130903836, 2130903839,
        2130903967, 2130903970
    };

    public static final int[] STYLEABLE_n0 = {
        2130903091
    };

    /**
     * 13 ids. Its first entry 16843071 is also the only entry of STYLEABLE_c, and slots 8 to 12
     * hold five of the first seven ids of STYLEABLE_Q4, which also has 2130903314 and 2130903317
     * among them.
     */
    public static final int[] STYLEABLE_o0 = {
        16843071, 16843072, 2130903194, 2130903195, 2130903196, 2130903198, 2130903199, 2130903200,
        2130903312, 2130903313, 2130903315, 2130903316, 2130903318
    };

    /**
     * 42 ids at positions 0 to 41; long enough for ATTR_ values in the 30s such as ATTR_Z6 = 37,
     * but not for the values from 42 to 64.
     */
    public static final int[] STYLEABLE_q0 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903216,
        2130903217, 2130903220, 2130903221, 2130903223, 2130903224, 2130903225, 2130903227, 2130903228,
        2130903229, 2130903230, 2130903231, 2130903232, 2130903233, 2130903238, 2130903239, 2130903240,
        2130903242, 2130903257, 2130903258, 2130903259, 2130903260, 2130903261, 2130903262, 2130903263,
        2130903411, 2130903509, 2130903521, 2130903525, 2130903920, 2130903967, 2130903970, 2130904000,
        2130904126, 2130904136
    };

    /**
     * Seven ids. 2130903964 and 2130904007 are at positions 4 and 6 here, and at 1 and 2 in
     * STYLEABLE_b3.
     */
    public static final int[] STYLEABLE_g1 = {
        2130903215, 2130903234, 2130903235, 2130903236, 2130903964, 2130904006, 2130904007
    };

    public static final int[] STYLEABLE_o1 = {
        2130903541, 2130903543, 2130903544
    };

    public static final int[] STYLEABLE_p1 = {
        2130903253, 2130903256
    };

    public static final int[] STYLEABLE_s1 = {
        2130903254, 2130903735, 2130903965
    };

    public static final int[] STYLEABLE_w1 = {
        2130903268, 2130903269, 2130903319, 2130903427, 2130903428, 2130903429, 2130903430, 2130903431,
        2130903432, 2130903433, 2130903436, 2130903489, 2130903747, 2130903955, 2130903957, 2130904043,
        2130904163, 2130904165, 2130904167, 2130904179
    };

    public static final int[] STYLEABLE_x1 = {
        2130903598, 2130903599
    };

    /**
     * Five ids, three small then two large; 16843173 at position 0 is also the first entry of
     * STYLEABLE_o2.
     */
    public static final int[] STYLEABLE_y1 = {
        16843173, 16843551, 16844359, 2130903092, 2130903581
    };

    public static final int[] STYLEABLE_z1 = {
        16843015, 2130903172, 2130903181, 2130903182
    };

    /**
     * 124 ids at positions 0 to 123. It shares a long run of ids with STYLEABLE_B1, STYLEABLE_D1
     * and STYLEABLE_w2, but not at the same positions: 2130903622 sits at 74 here and at 77 in
     * STYLEABLE_D1 because the arrays differ earlier on.
     */
    public static final int[] STYLEABLE_A1 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
        16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
        16843840, 2130903096, 2130903097, 2130903132, 2130903133, 2130903134, 2130903212, 2130903301,
        2130903302, 2130903380, 2130903458, 2130903459, 2130903460, 2130903461, 2130903462, 2130903463,
        2130903464, 2130903465, 2130903466, 2130903467, 2130903468, 2130903469, 2130903470, 2130903472,
        2130903473, 2130903474, 2130903475, 2130903476, 2130903499, 2130903603, 2130903604, 2130903605,
        2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613,
        2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621,
        2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629,
        2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637,
        2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645,
        2130903646, 2130903647, 2130903648, 2130903650, 2130903651, 2130903655, 2130903656, 2130903657,
        2130903658, 2130903659, 2130903660, 2130903661, 2130903665, 2130903678, 2130903791, 2130903792,
        2130903849, 2130903856, 2130903863, 2130903894, 2130903895, 2130903896, 2130904199, 2130904201,
        2130904203, 2130904232
    };

    /**
     * 115 ids at positions 0 to 114; like STYLEABLE_A1 it is long enough for every ATTR_ value,
     * the largest being 64.
     */
    public static final int[] STYLEABLE_B1 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
        16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
        16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903132,
        2130903133, 2130903134, 2130903212, 2130903246, 2130903247, 2130903248, 2130903249, 2130903250,
        2130903298, 2130903301, 2130903302, 2130903458, 2130903459, 2130903460, 2130903461, 2130903462,
        2130903463, 2130903464, 2130903465, 2130903466, 2130903467, 2130903468, 2130903469, 2130903470,
        2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903499, 2130903591, 2130903603,
        2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611,
        2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619,
        2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627,
        2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635,
        2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643,
        2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903650, 2130903651, 2130903655,
        2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903665, 2130903670,
        2130903678
    };

    public static final int[] STYLEABLE_C1 = {
        2130903304, 2130903862
    };

    /**
     * 122 ids at positions 0 to 121. Against STYLEABLE_A1 it adds 16843189, 16843190, 2130903297
     * and 2130903364 and lacks 2130903621, which makes the three-slot gap for 2130903622 (74
     * against 77). It also lacks 2130903644, so the gap narrows to two after that point.
     */
    public static final int[] STYLEABLE_D1 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
        16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
        16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
        16843702, 16843770, 16843840, 2130903096, 2130903097, 2130903132, 2130903133, 2130903134,
        2130903212, 2130903297, 2130903301, 2130903302, 2130903364, 2130903380, 2130903458, 2130903459,
        2130903460, 2130903461, 2130903462, 2130903463, 2130903464, 2130903465, 2130903466, 2130903467,
        2130903468, 2130903469, 2130903470, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476,
        2130903499, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609,
        2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617,
        2130903618, 2130903619, 2130903620, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626,
        2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634,
        2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642,
        2130903643, 2130903645, 2130903646, 2130903647, 2130903648, 2130903650, 2130903651, 2130903655,
        2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903665, 2130903678,
        2130903791, 2130903792, 2130903849, 2130903856, 2130903863, 2130903896, 2130904201, 2130904203
    };

    public static final int[] STYLEABLE_E1 = {
        2130903580, 2130904041
    };

    /**
     * Seven ids; position 0 holds the id that is the whole of STYLEABLE_b.
     */
    public static final int[] STYLEABLE_F1 = {
        16842931, 2130903595, 2130903596, 2130903597, 2130903649, 2130903663, 2130903664
    };

    public static final int[] STYLEABLE_G1 = {
        2130903106, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347, 2130903348,
        2130903350, 2130903351, 2130903352, 2130903754
    };

    public static final int[] STYLEABLE_H1 = {
        2130903103, 2130903104, 2130903131, 2130903271, 2130903385, 2130903496, 2130904014, 2130904143
    };

    public static final int[] STYLEABLE_I1 = {
        2130903267, 2130903397, 2130903434, 2130903509, 2130904000, 2130904004
    };

    public static final int[] STYLEABLE_J1 = {
        2130903135, 2130903136
    };

    public static final int[] STYLEABLE_M1 = {
        16842766, 2130903126, 2130903127, 2130903149, 2130903397, 2130903411, 2130903442, 2130903443,
        2130903509, 2130903519, 2130903745, 2130903887, 2130903920, 2130903967, 2130903970, 2130904000,
        2130904219
    };

    /**
     * One id, equal to position 0 of STYLEABLE_J1; only position 0 is in range here, while
     * STYLEABLE_J1 also has position 1.
     */
    public static final int[] STYLEABLE_c2 = {
        2130903135
    };

    public static final int[] STYLEABLE_e2 = {
        2130903568, 2130903683
    };

    public static final int[] STYLEABLE_h2 = {
        2130903479, 2130903480, 2130903481, 2130903482, 2130903483, 2130903484, 2130903485
    };

    public static final int[] STYLEABLE_i2 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130903477, 2130903486, 2130903487,
        2130903488, 2130904208
    };

    public static final int[] STYLEABLE_j2 = {
        16843017, 16843264, 2130903490
    };

    public static final int[] STYLEABLE_n2 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
        16844048, 16844049, 16844050, 16844051
    };

    public static final int[] STYLEABLE_o2 = {
        16843173, 16844052
    };

    public static final int[] STYLEABLE_p2 = {
        2130903094, 2130903146, 2130903166, 2130903320, 2130903340, 2130903534, 2130903535, 2130903536,
        2130903537, 2130903830, 2130903922, 2130903928, 2130903940, 2130904235
    };

    /**
     * Four ids matching STYLEABLE_V positions 12 to 15 in order, so q2[i] equals V[i + 12] for i
     * from 0 to 3.
     */
    public static final int[] STYLEABLE_q2 = {
        2130903833, 2130903835, 2130903836, 2130903839
    };

    /**
     * 19 ids. Its small ids from 16843552 onward also open STYLEABLE_F7, which lacks the leading
     * 16843551, so each of them sits one slot lower there; for example 16843552 is at 1 here and 0
     * in STYLEABLE_F7.
     */
    public static final int[] STYLEABLE_r2 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
        16843559, 16843560, 16843770, 16843840, 2130903342, 2130903493, 2130903791, 2130903793,
        2130904199, 2130904201, 2130904203
    };

    /**
     * 21 ids. s2 and STYLEABLE_u2 agree on positions 0 to 15; after that s2 holds 2130904237 to
     * 2130904241 and u2 holds 2130904236 to 2130904240, so 2130904237 is at 16 here but at 17 in
     * u2.
     */
    public static final int[] STYLEABLE_s2 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130903342, 2130903493, 2130903791, 2130903793, 2130904201, 2130904203,
        2130904237, 2130904238, 2130904239, 2130904240, 2130904241
    };

    public static final int[] STYLEABLE_t2 = {
        2130903342, 2130903380, 2130903493, 2130903578, 2130903793, 2130903849, 2130903851, 2130903852,
        2130903853, 2130903854, 2130904008, 2130904201
    };

    /**
     * Also 21 ids; its position 16 holds 2130904236, which STYLEABLE_s2 lacks, and that one-slot
     * offset carries through to its last entry at 20.
     */
    public static final int[] STYLEABLE_u2 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130903342, 2130903493, 2130903791, 2130903793, 2130904201, 2130904203,
        2130904236, 2130904237, 2130904238, 2130904239, 2130904240
    };

    public static final int[] STYLEABLE_v2 = {
        2130903493, 2130903793, 2130903794, 2130903795, 2130903820, 2130903822, 2130903823, 2130904205,
        2130904206, 2130904207, 2130904229, 2130904230, 2130904231
    };

    /**
     * 76 ids at positions 0 to 75, long enough for every ATTR_ value up to 64; its middle rows
     * repeat ids also held by STYLEABLE_A1 and STYLEABLE_B1, at other positions.
     */
    public static final int[] STYLEABLE_w2 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130903132, 2130903133, 2130903134, 2130903212, 2130903301, 2130903302, 2130903499, 2130903603,
        2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611,
        2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619,
        2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627,
        2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635,
        2130903636, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644,
        2130903645, 2130903646, 2130903647, 2130903648, 2130903650, 2130903651, 2130903655, 2130903656,
        2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903665, 2130903678, 2130903744,
        2130903749, 2130903756, 2130903760
    };

    public static final int[] STYLEABLE_x2 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130903369, 2130903374, 2130903751, 2130903999
    };

    /**
     * Four small ids; 16842931 at position 0 is the sole entry of STYLEABLE_b.
     */
    public static final int[] STYLEABLE_y2 = {
        16842931, 16842996, 16842997, 16843137
    };

    public static final int[] STYLEABLE_z2 = {
        2130903538, 2130903542
    };

    public static final int[] STYLEABLE_C2 = {
        16843436, 16843437
    };

    public static final int[] STYLEABLE_D2 = {
        2130903119, 2130903120, 2130903121, 2130903122
    };

    public static final int[] STYLEABLE_E2 = {
        2130903712, 2130903713, 2130903714, 2130903715, 2130903716
    };

    /**
     * One id; 16843296 also appears at position 2 of STYLEABLE_E4.
     */
    public static final int[] STYLEABLE_F2 = {
        16843296
    };

    public static final int[] STYLEABLE_H2 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903126, 2130903127, 2130903328,
        2130903397, 2130903520, 2130903522, 2130903523, 2130903524, 2130903526, 2130903527, 2130903920,
        2130903967, 2130903970, 2130904044, 2130904045
    };

    public static final int[] STYLEABLE_b3 = {
        2130903214, 2130903964, 2130904007
    };

    public static final int[] STYLEABLE_f3 = {
        16843277, 2130903354, 2130903355, 2130903356, 2130903357, 2130903807, 2130903902, 2130904253,
        2130904254, 2130904255
    };

    /**
     * Ten ids. The first four, 16843191 to 16843194, also appear at positions 1 to 4 of
     * STYLEABLE_H2.
     */
    public static final int[] STYLEABLE_o3 = {
        16843191, 16843192, 16843193, 16843194, 2130903552, 2130903561, 2130903562, 2130903569,
        2130903570, 2130903574
    };

    public static final int[] STYLEABLE_z3 = {
        16843237, 2130903197, 2130903216, 2130903218, 2130903219, 2130903220, 2130903920, 2130903967,
        2130903970, 2130904037, 2130904044, 2130904045
    };

    /**
     * J3 and STYLEABLE_M3 hold the same two ids in the same order but are distinct objects, so ==
     * between them is false. 2130904222 at position 1 here is also the only entry of STYLEABLE_r5.
     */
    public static final int[] STYLEABLE_J3 = {
        2130903181, 2130904222
    };

    public static final int[] STYLEABLE_M3 = {
        2130903181, 2130904222
    };

    /**
     * Two ids that also close STYLEABLE_V and appear as an adjacent pair in STYLEABLE_q0,
     * STYLEABLE_M1, STYLEABLE_H2, STYLEABLE_z3, STYLEABLE_Q4, STYLEABLE_q4 and STYLEABLE_n6, each
     * time at a different position.
     */
    public static final int[] STYLEABLE_P3 = {
        2130903967, 2130903970
    };

    /**
     * S3 and STYLEABLE_W3 differ only at position 0; positions 1 and 2 hold the same ids in both.
     */
    public static final int[] STYLEABLE_S3 = {
        16843958, 16844159, 2130903682
    };

    public static final int[] STYLEABLE_W3 = {
        16842804, 16844159, 2130903682
    };

    public static final int[] STYLEABLE_a4 = {
        2130903255, 2130903579
    };

    public static final int[] STYLEABLE_b4 = {
        2130903801, 2130904049, 2130904164
    };

    public static final int[] STYLEABLE_f4 = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * 23 ids at positions 0 to 22; the first 13 are below 17 million and the last 10 above 2
     * billion.
     */
    public static final int[] STYLEABLE_g4 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
        16843234, 16843235, 16843236, 16843237, 16843375, 2130903057, 2130903077, 2130903079, 2130903093,
        2130903305, 2130903526, 2130903527, 2130903819, 2130903994, 2130904186
    };

    public static final int[] STYLEABLE_h4 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903885,
        2130904046
    };

    public static final int[] STYLEABLE_i4 = {
        2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766
    };

    public static final int[] STYLEABLE_j4 = {
        2130903096, 2130903097, 2130903380, 2130903790, 2130903792, 2130903849, 2130903894, 2130903895,
        2130903896, 2130904201
    };

    public static final int[] STYLEABLE_k4 = {
        2130903821, 2130903824
    };

    public static final int[] STYLEABLE_l4 = {
        2130903101, 2130903341, 2130903591, 2130903768, 2130903791, 2130904001
    };

    public static final int[] STYLEABLE_m4 = {
        2130903358, 2130903592
    };

    public static final int[] STYLEABLE_n4 = {
        2130904093, 2130904094, 2130904095
    };

    public static final int[] STYLEABLE_o4 = {
        2130903126, 2130903397, 2130903551, 2130903556, 2130903557, 2130903560, 2130903572, 2130903573,
        2130903574, 2130903584, 2130903752
    };

    public static final int[] STYLEABLE_p4 = {
        2130903502, 2130903753
    };

    /**
     * 23 ids, three small and 20 large; positions 21 and 22 hold the STYLEABLE_P3 pair.
     */
    public static final int[] STYLEABLE_q4 = {
        16842964, 16842973, 16843039, 2130903397, 2130903502, 2130903551, 2130903553, 2130903555,
        2130903556, 2130903557, 2130903558, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565,
        2130903566, 2130903567, 2130903571, 2130903574, 2130903752, 2130903967, 2130903970
    };

    public static final int[] STYLEABLE_r4 = {
        2130903252, 2130904092
    };

    public static final int[] STYLEABLE_s4 = {
        2130903107, 2130903376, 2130903378, 2130903379, 2130903681, 2130903740, 2130903748, 2130903797,
        2130903805, 2130903826, 2130903921, 2130904018, 2130904019, 2130904020, 2130904021, 2130904022,
        2130904187, 2130904188, 2130904189
    };

    public static final int[] STYLEABLE_t4 = {
        16843126, 16843465, 2130903829
    };

    public static final int[] STYLEABLE_u4 = {
        2130904034
    };

    public static final int[] STYLEABLE_v4 = {
        16842972, 16843551, 2130903637, 2130903791, 2130904232
    };

    /**
     * One id, the same as position 1 of STYLEABLE_s1.
     */
    public static final int[] STYLEABLE_w4 = {
        2130903735
    };

    public static final int[] STYLEABLE_y4 = {
        2130903758, 2130904224
    };

    public static final int[] STYLEABLE_z4 = {
        2130903832, 2130903838
    };

    public static final int[] STYLEABLE_A4 = {
        16842948, 16842987, 16842993, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452,
        2130903593, 2130903919, 2130904013, 2130904025
    };

    public static final int[] STYLEABLE_B4 = {
        2130903547
    };

    public static final int[] STYLEABLE_C4 = {
        2130903142
    };

    /**
     * 17 ids, four small then 13 large.
     */
    public static final int[] STYLEABLE_E4 = {
        16842970, 16843039, 16843296, 16843364, 2130903257, 2130903296, 2130903359, 2130903498,
        2130903528, 2130903590, 2130903897, 2130903898, 2130903958, 2130903959, 2130904047, 2130904058,
        2130904233
    };

    public static final int[] STYLEABLE_F4 = {
        2130903323, 2130903324, 2130903325, 2130903326, 2130903327, 2130903329, 2130903330, 2130903331,
        2130903332, 2130903333
    };

    /**
     * 11 ids. Positions 7 and 8 hold the STYLEABLE_P3 pair, and positions 9 and 10 hold the two
     * ids that also end STYLEABLE_z3 and STYLEABLE_H2.
     */
    public static final int[] STYLEABLE_Q4 = {
        2130903312, 2130903313, 2130903314, 2130903315, 2130903316, 2130903317, 2130903318, 2130903967,
        2130903970, 2130904044, 2130904045
    };

    /**
     * 22 ids, five small then 17 large.
     */
    public static final int[] STYLEABLE_a5 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130903500, 2130903501, 2130903582,
        2130903583, 2130904144, 2130904145, 2130904146, 2130904147, 2130904148, 2130904153, 2130904154,
        2130904155, 2130904159, 2130904191, 2130904192, 2130904193, 2130904195
    };

    public static final int[] STYLEABLE_b5 = {
        2130904010, 2130904011, 2130904012
    };

    /**
     * Eight ids; 2130903126 and 2130903127 at positions 4 and 5 also sit side by side in
     * STYLEABLE_M1, STYLEABLE_H2 and STYLEABLE_J7, at other positions.
     */
    public static final int[] STYLEABLE_c5 = {
        16843039, 2130903078, 2130903098, 2130903123, 2130903126, 2130903127, 2130903397, 2130903741
    };

    public static final int[] STYLEABLE_l5 = {
        16842930, 16843126, 16843131, 16843362, 2130903866
    };

    public static final int[] STYLEABLE_m5 = {
        16842960, 2130903303
    };

    /**
     * A distinct object from STYLEABLE_h with the same six values, so code that tests identity
     * with == tells the two apart.
     */
    public static final int[] STYLEABLE_n5 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] STYLEABLE_o5 = {
        16843161
    };

    public static final int[] STYLEABLE_p5 = {
        2130903360
    };

    public static final int[] STYLEABLE_q5 = {
        16843044, 16843045, 16843074, 2130904002, 2130904017, 2130904059, 2130904060, 2130904063,
        2130904149, 2130904150, 2130904151, 2130904190, 2130904197, 2130904198
    };

    /**
     * Single id, so only position 0 is valid here; the same id is at position 1 in STYLEABLE_J3
     * and STYLEABLE_M3.
     */
    public static final int[] STYLEABLE_r5 = {
        2130904222
    };

    public static final int[] STYLEABLE_s5 = {
        16842754, 16842994, 16843087
    };

    /**
     * 26 ids at positions 0 to 25. Values mostly rise by one, but 2130904087 is absent, so from
     * position 23 onward a position no longer equals the value minus 2130904064: position 23 holds
     * 2130904088, which is 24 above the first.
     */
    public static final int[] STYLEABLE_w5 = {
        2130904064, 2130904065, 2130904066, 2130904067, 2130904068, 2130904069, 2130904070, 2130904071,
        2130904072, 2130904073, 2130904074, 2130904075, 2130904076, 2130904077, 2130904078, 2130904079,
        2130904080, 2130904081, 2130904082, 2130904083, 2130904084, 2130904085, 2130904086, 2130904088,
        2130904089, 2130904090
    };

    /**
     * 16 ids, 12 small then 4 large.
     */
    public static final int[] STYLEABLE_X5 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130903478, 2130903487, 2130904096, 2130904131
    };

    public static final int[] STYLEABLE_l6 = {
        2130904129
    };

    /**
     * 65 ids at positions 0 to 64: the shortest array that still takes the largest ATTR_ value,
     * 64, which lands on its last entry, 2130904057.
     */
    public static final int[] STYLEABLE_n6 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 2130903155, 2130903156, 2130903157, 2130903158,
        2130903159, 2130903160, 2130903161, 2130903162, 2130903163, 2130903164, 2130903165, 2130903334,
        2130903335, 2130903336, 2130903337, 2130903338, 2130903339, 2130903402, 2130903403, 2130903404,
        2130903405, 2130903406, 2130903407, 2130903413, 2130903414, 2130903415, 2130903416, 2130903417,
        2130903418, 2130903419, 2130903426, 2130903504, 2130903505, 2130903506, 2130903507, 2130903512,
        2130903513, 2130903514, 2130903515, 2130903844, 2130903845, 2130903846, 2130903847, 2130903848,
        2130903859, 2130903860, 2130903861, 2130903882, 2130903883, 2130903884, 2130903967, 2130903970,
        2130904028, 2130904029, 2130904030, 2130904031, 2130904032, 2130904055, 2130904056, 2130904057
    };

    public static final int[] STYLEABLE_z7 = {
        16842804, 2130903409, 2130903410
    };

    /**
     * 30 ids, two small then 28 large. Slots 5 to 10 hold 2130903306 to 2130903311, which are
     * positions 3 to 8 in STYLEABLE_a, so for these ids a D7 position is the STYLEABLE_a position
     * plus 2.
     */
    public static final int[] STYLEABLE_D7 = {
        16842927, 16843072, 2130903174, 2130903265, 2130903266, 2130903306, 2130903307, 2130903308,
        2130903309, 2130903310, 2130903311, 2130903701, 2130903702, 2130903742, 2130903752, 2130903799,
        2130903800, 2130903866, 2130904048, 2130904052, 2130904053, 2130904163, 2130904168, 2130904169,
        2130904170, 2130904171, 2130904172, 2130904173, 2130904175, 2130904176
    };

    public static final int[] STYLEABLE_E7 = {
        16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903126
    };

    /**
     * 12 ids; it ends with 2130904199 at position 11, which STYLEABLE_r2 holds at 16.
     */
    public static final int[] STYLEABLE_F7 = {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130904199
    };

    public static final int[] STYLEABLE_G7 = {
        16842960, 2130903114, 2130903299, 2130903300, 2130903393, 2130903592, 2130903788, 2130903849,
        2130904026, 2130904200, 2130904202
    };

    public static final int[] STYLEABLE_H7 = {
        2130903303, 2130903911, 2130903912, 2130903913, 2130903914
    };

    /**
     * Five ids, two small then three large.
     */
    public static final int[] STYLEABLE_I7 = {
        16842752, 16842970, 2130903834, 2130903837, 2130904141
    };

    public static final int[] STYLEABLE_J7 = {
        16842964, 2130903126, 2130903127
    };

    /**
     * One id, so only position 0 is valid; 16842948 also opens STYLEABLE_A1, STYLEABLE_B1,
     * STYLEABLE_D1, STYLEABLE_w2 and STYLEABLE_A4.
     */
    public static final int[] STYLEABLE_K7 = {
        16842948
    };

    /**
     * Three small ids; 16842960 at position 0 is also position 0 of STYLEABLE_i, STYLEABLE_m5 and
     * STYLEABLE_G7.
     */
    public static final int[] STYLEABLE_L7 = {
        16842960, 16842994, 16842995
    };

}
