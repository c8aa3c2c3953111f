/*
 * Builds the protobuf file descriptor for GridSpaceData once, in the static initializer, on top of
 * the SpaceDataCommonsProto descriptor it depends on. The assigner callback stores the built
 * descriptor. The first message type and its reflective field accessor table are then derived from
 * that descriptor. Extension registration does nothing because no extensions are declared.
 */
package com.melsania.proto.bff.spacedata;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.norbelor.media.internal.obf.base.SpaceDataCommonsProto;

public final class Grid {
    private Grid() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Widens to the lite overload, which adds nothing.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    static final Descriptors.Descriptor internal_static_spacedata_GridSpaceData_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_spacedata_GridSpaceData_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] strArr = new String[]{""};
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {

            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                descriptor = fileDescriptor;
                // Null tells the builder that no extension registry is needed to finish assigning
                // descriptors.
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[]{SpaceDataCommonsProto.descriptor}, internalDescriptorAssigner);
        // The message descriptors exist only once the file descriptor has been built above
        internal_static_spacedata_GridSpaceData_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        // Names are listed in the descriptor's field order, which the accessor table relies on to
        // pair each name with its field.
        internal_static_spacedata_GridSpaceData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_spacedata_GridSpaceData_descriptor, new String[]{"SpaceDataCommons", "GridTitle", "ColumnNumber", "MoreGridItemsUrl",});
    }
}
