/*
 * Shared read-only view of the message and its builder, mirroring every MessageOrBuilder method so
 * fields are inspected by descriptor at run time.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface SportsMastheadWidget$IconLabelButtonOrBuilder extends
  MessageOrBuilder {

    
    String getInitializationErrorString();

    boolean isInitialized();
    
    List<String> findInitializationErrors();

    
    Descriptor getDescriptorForType();

    
    Map<FieldDescriptor, Object> getAllFields();

    
    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    
    FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    
    boolean hasField(FieldDescriptor field);

    
    /**
     * A message-typed field that is unset yields that type's default instance rather than null.
     */
    Object getField(FieldDescriptor field);

    
    int getRepeatedFieldCount(FieldDescriptor field);

    
    Object getRepeatedField(FieldDescriptor field, int index);

    
    UnknownFieldSet getUnknownFields();

    
    /**
     * Every field of the returned instance is unset, so hasField on it is false for each field
     * that tracks presence.
     */
    Message getDefaultInstanceForType();

}
