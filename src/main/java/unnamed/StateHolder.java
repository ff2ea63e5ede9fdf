/*
 * Shared mutable state for twelve section handlers, each built with a back-reference to this
 * holder, plus a large set of public int slots. Because the handlers hold this object and the
 * slots are public and non-final, any handler can read and write them, so the holder is how they
 * exchange values. No methods act on the slots here; their meaning lives entirely in the code that
 * uses them.
 */
package unnamed;

public final class StateHolder {
    /**
     * Each handler gets this holder as its first argument and null as its second. The array is
     * built during field initialization, before any constructor body runs, so a handler that reads
     * slots while being constructed sees only zeros. Array order fixes the indices: header is at 0
     * and tail at 11, and code that indexes the array depends on this order.
     */
    public HandlerBase[] handlers = {new HeaderSection(this, null), new BodySection(this, null), new FooterSection(this, null), new TrailerSection(this, null), new IndexSection(this, null), new ChunkSection(this, null), new BlockSection(this, null), new MetaSection(this, null), new PayloadSection(this, null), new ChecksumSection(this, null), new PaddingSection(this, null), new TailSection(this, null)};

    /**
     * None of the slots has an initializer, so every slot starts at 0 and reads as 0 until some
     * handler writes it.
     */
    public int slotD;
    public int slotD1;
    public int slotD2;
    public int slotE;
    public int slotE0;
    public int slotE1;
    public int slotE2;
    public int slotG;
    public int slotJ;
    public int slotJ0;
    public int slotJ1;
    public int slotJ2;
    public int slotK0;
    public int slotK1;
    public int slotK2;

    /**
     * Plain ints with no volatile or locking, so if handlers run on different threads, seeing each
     * other's writes depends on how the callers coordinate.
     */
    public int slotA;
    public int slotA0;
    public int slotA1;
    public int slotA2;
    public int slotB;
    public int slotB0;
    public int slotB1;
    public int slotB2;
    public int slotC;
    public int slotC0;
    public int slotC1;
    public int slotC2;
    public int slotD0;
    public int slotF;
    public int slotF0;
    public int slotF1;
    public int slotF2;
    public int slotG0;
    public int slotG1;
    public int slotG2;
    public int slotH;
    public int slotH0;
    public int slotH1;
    public int slotH2;
    public int slotI;
    public int slotI0;
    public int slotI1;
    public int slotI2;
    public int slotK;

    public int slotL;
    public int slotL0;
    public int slotL1;
    public int slotL2;
    public int slotM;
    public int slotM0;
    public int slotM1;
    public int slotM2;
    public int slotN;
    public int slotN0;
    public int slotN1;
    public int slotO;
    public int slotO0;
    public int slotO1;
    public int slotP;
    public int slotP0;
    public int slotP1;
    public int slotQ;
    public int slotQ0;
    public int slotQ1;

    /**
     * Within each letter group, the bare slot and its numbered siblings are independent fields;
     * nothing here ties their values together.
     */
    public int slotR;
    public int slotR0;
    public int slotR1;
    public int slotS;
    public int slotS0;
    public int slotS1;
    public int slotT;
    public int slotT0;
    public int slotT1;
    public int slotU;
    public int slotU0;
    public int slotU1;
    public int slotV;
    public int slotV0;
    public int slotV1;
    public int slotW;
    public int slotW0;
    public int slotW1;
    public int slotX;

    public int slotX0;
    public int slotX1;
    public int slotY;
    public int slotY0;
    public int slotY1;
    public int slotZ;
    public int slotZ0;
    public int slotZ1;
    public int slotLa;
    public int slotLa0;
    public int slotLa1;
    public int slotLa2;
    public int slotLb;
    public int slotLb0;
    public int slotLb1;
    public int slotLb2;
    public int slotLc;
    public int slotLc0;
    public int slotLc1;
    public int slotLc2;

    public int slotLd;
    public int slotLd0;
    public int slotLd1;
    public int slotLd2;
    public int slotLe;
    public int slotLe0;
    public int slotLe1;
    public int slotLe2;
    public int slotLf;
    public int slotLf0;
    public int slotLf1;
    public int slotLf2;
    public int slotLg;
    public int slotLg0;
    public int slotLg1;
    public int slotLg2;
    public int slotLh;
    public int slotLh0;
    public int slotLh1;
    public int slotLh2;
    public int slotLi;
    public int slotLi0;
    public int slotLi1;
    public int slotLi2;
    public int slotLj;
    public int slotLj0;
    public int slotLj1;
    public int slotLj2;
    public int slotLk;
    public int slotLk0;
    public int slotLk1;
    public int slotLk2;

    public int slotLl;
    public int slotLl0;
    public int slotLl1;
    public int slotLl2;
    public int slotLm;
    public int slotLm0;
    public int slotLm1;
    public int slotLm2;
    public int slotLn;
    public int slotLn0;
    public int slotLn1;
    public int slotLn2;
    public int slotLo;
    public int slotLo0;
    public int slotLo1;
    public int slotLo2;
    public int slotLp;
    public int slotLp0;
    public int slotLp1;
    public int slotLp2;
    public int slotLq;
    public int slotLq0;
    public int slotLq1;
    public int slotLq2;
    public int slotLr;
    public int slotLr0;
    public int slotLr1;
    public int slotLr2;
    public int slotLs;
    public int slotLs0;
    public int slotLs1;
    public int slotLs2;

    public int slotLt;
    public int slotLt0;
    public int slotLt1;
    public int slotLt2;
    public int slotLu;
    public int slotLu0;
    public int slotLu1;
    public int slotLu2;
    public int slotLv;
    public int slotLv0;
    public int slotLv1;
    public int slotLv2;
    public int slotLw;
    public int slotLw0;
    public int slotLw1;
    public int slotLw2;
    public int slotLx;
    public int slotLx0;
    public int slotLx1;
    public int slotLx2;
    public int slotLy;
    public int slotLy0;
    public int slotLy1;
    public int slotLy2;
    public int slotLz;
    public int slotLz0;
    public int slotLz1;
    public int slotLz2;

}
