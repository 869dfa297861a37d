package com.obtarel.common;

import evvatix.util.Strings;
import evvatix.util.Variant;

import java.util.ArrayList;

/**
 * Ordered list of EM_UInt32 elements handled as a dotted-decimal identifier: the text form is like
 * "1.3.6" and the wire form is base-128 sub-identifiers. Every element must be an EM_UInt32, since
 * the accessors cast each one.
 */
public class EM_UInt32List extends ArrayList implements EM_Type
{
    private static final int MY_DEFAULT_SIZE = 64;
    private boolean my_changed_flag = false;
    private int my_set_status = 0;

    public EM_UInt32List()
    {
        super();
    }

    public int getSize()
    {
        return size();
    }

    public Variant getValue()
    {
        Variant value = new Variant();
        value.set(toIntArray());
        return value;
    }


    public boolean getChangedFlag()
    {
        return my_changed_flag;
    }

    public int getLastSetStatus()
    {
        return my_set_status;
    }

    public int getMarshalledSize()
    {
        // Encodes into a scratch buffer starting at offset 0, so the returned end index equals the
        // encoded length in bytes.
        return Marshall(new byte[size() * 5], 0);
    }


    public int getSnmpTag()
    {

        // Fixed tag that goes with getSnmpValue, which sends the dotted-decimal text converted to
        // an octet value.
        return 4;
    }


    public String getSnmpValue()
    {
        String snmpValue = "";
        snmpValue = EM_Support.EM_CnvtStringToOctet(new Variant(getDottedDecimalString()));
        return snmpValue;
    }

    public int[] toIntArray()
    {
        int size = size();
        int ints[] = new int[size];
        for (int i = 0; i < size; i++)
        {
            ints[i] = ((EM_UInt32)get(i)).getValue().toInt();
        }
        return ints;
    }

    public void fromIntArray(int ints[])
    {
        // Replaces the whole contents; an empty array leaves the list empty.
        clear();
        for (int i = 0; i < ints.length; i++)
        {
            addElem(ints[i]);
        }
    }

    private void addElem(int i)
    {
        EM_UInt32 val = new EM_UInt32();
        val.setValue(new Variant(i));
        add(val);
    }


    public int Convert(Variant new_value)
    {
// needed for interface but not used for this class
        return 1;
    }

    /**
     * Joins element values with dots and no trailing dot; an empty list gives an empty string.
     */
    private String getDottedDecimalString()
    {
        String dottedDecimal = "";
        for (int i = 0; i < size(); i++)
        {
            dottedDecimal = (dottedDecimal + ((EM_UInt32)get(i)).ToStr());
            if ((i + 1) < size())
            {
                dottedDecimal += ".";
            }
        }
        return dottedDecimal;
    }

    public String toString()
    {
        return getDottedDecimalString();
    }


    public String ToStr()
    {
        return getDottedDecimalString();
    }


    public int FromStr(String dottedDecimalString)
    {
        try
        {
            String indexElems[] = Strings.split(dottedDecimalString, ".", -1);
            int exIndexArraySize = indexElems.length;
            // The list is cleared before parsing, so after a bad field it keeps only the elements
            // parsed before that field.
            clear();
            for (int i = 0; i < exIndexArraySize; i++)
            {
                // Each field is parsed as a signed int, so a non-numeric field or one above
                // 2147483647 ends the parse and returns 12.
                addElem(Integer.parseInt(indexElems[i]));
            }

        }
        catch (NumberFormatException ex) {
            return 12;
        }

        return 0;
    }

    public int Marshall(byte[] buf, int offset)
    {
        return marshallOID(buf, offset, toIntArray(), size());
    }

    // BER-encodes each sub-identifier as base-128 bytes, high bit set on all but the last byte
    private int marshallOID(byte buf[], int offset, int unenc_oid_ptr[], int unenc_oid_length)
    {

        int sub_id;
        int test;
        int i;
        int shift_count;
        int mask;
        int enc_oid_ndx = offset;
        boolean started_emitting_enc_bytes = false;

        int unenc_oid_index = 0;

        for (i = 0; i < unenc_oid_length; i++)
        {
            sub_id = unenc_oid_ptr[unenc_oid_index++];

            // Sub-identifiers below 0x80 fit in one byte with the high bit clear and need no
            // continuation.
            if (sub_id < 0x80)
            {
                buf[enc_oid_ndx++] = (byte)sub_id;
            }
            else
            {
                // Reset for each sub-identifier so its own leading zero groups are skipped. Once a
                // nonzero group is found, every later group is written, zeros included. Example:
                // 300 gives 0x82 0x2C.
                started_emitting_enc_bytes = false;
                // Bits 28 to 31 do not fit the 7-bit loop below, so they go out first as their own
                // continuation byte.
                test = (sub_id & 0xf0000000);
                if ((test) != 0)
                {                 // we will emit first byte right now
                    test = test >> 28;
                    buf[enc_oid_ndx++] = (byte)(test | 0x80);
                    started_emitting_enc_bytes = true;
                }
                // Walks the remaining 28 bits as four 7-bit groups at shifts 21, 14, 7 and 0. Only
                // the shift-0 byte lacks the high bit, which marks the end of the sub-identifier.
                shift_count = 21;
                mask = 0x0FE00000;
                do
                {
                    test = sub_id & mask;
                    if ((test) != 0)
                    {
                        started_emitting_enc_bytes = true;
                    }
                    if (started_emitting_enc_bytes)
                    {
                        test = test >> shift_count;
                        if (shift_count > 0)
                        {
                            test |= 0x80;
                        }
                        buf[enc_oid_ndx++] = (byte)test;
                    }
                    mask = mask >> 7;
                    shift_count = shift_count - 7;
                }
                while (shift_count >= 0);
            }
        }
        return enc_oid_ndx;
    }

    /***********************************************************************
    *	FUNCTION:	EM_UInt32List.Unmarshall
    *>>	ABSTRACT:	This function will unmarshall data from the buffer
    *				(which is in the ber encoded format) and appends the
    *				decoded sub-identifiers to this list.
    *	PARAMETERS:	buf -- the memory block to extract data from
    *				offset -- the location within the memory block where
    *					data is to be extracted from
    *				enc_oid_length -- number of encoded bytes to be extracted
    *	RETURN VALUE: The offset that was passed in.
    *
    ************************************************************************/
    public int Unmarshall(byte buf[], int offset, int enc_oid_length)
    {
        byte temp_enc_octet;
        int unenc_oid_index = offset;
        int temp_subidentifier;
        int i = 0;
        int enc_oid_index = offset;

        // i counts every octet read, continuation octets included, so enc_oid_length is a byte
        // count, not a sub-identifier count. Example: 0x82 0x2C adds one element, (2 << 7) | 0x2C
        // = 300.
        while (i < enc_oid_length)
        {
            // Put the next octet into temp_enc_octet,
            // and advance the pointer.
            temp_enc_octet = buf[enc_oid_index++];
            i++;

            // If zero msb, then we're ready to
            // move it to unenc oid buffer.
            if ((temp_enc_octet & 0x80) == 0)
            {
                addElem(temp_enc_octet);
            }
            else
            {
                // Must have a "continuation" octet, so
                // start with payload of the first octet.
                temp_subidentifier = temp_enc_octet & 0x7F;

                // Loop to get any/all "continuation" octets.
                do
                {
                    // Put the next octet
                    // into temp_enc_octet.
                    temp_enc_octet = buf[enc_oid_index++];
                    i++;

                    // Make room for next byte.
                    temp_subidentifier = temp_subidentifier << 7;

                    // Add the payload of next byte.
                    temp_subidentifier |= (temp_enc_octet & 0x7F);
                }
                while ((temp_enc_octet & 0x80) == 0x80);

                // We're at the end of the subidentifier, so
                // put assembled value into the unenc_oid buf.
                addElem(temp_subidentifier);
            }
        }
        return unenc_oid_index;
    }

    public int SnmpSet(String snmp_val, int snmp_tag)
    {
        return 1;
    }

}
